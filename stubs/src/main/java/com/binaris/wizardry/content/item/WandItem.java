// Stand-in for EB Wizardry: a wand holding mana on its stack's tag ("mana"), and its spell cast.
package com.binaris.wizardry.content.item;

import com.binaris.wizardry.api.content.event.SpellCastEvent;
import com.binaris.wizardry.api.content.event.SpellCastEvent.CastContext;
import com.binaris.wizardry.api.content.event.SpellCastEvent.Sources;
import com.binaris.wizardry.api.content.item.IManaItem;
import com.binaris.wizardry.api.content.spell.Spell;
import com.binaris.wizardry.api.content.spell.SpellModifiers;
import com.binaris.wizardry.core.event.WizardryEventBus;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WandItem extends Item implements IManaItem {
    public WandItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public int getMana(ItemStack stack) {
        return stack.m_41784_().m_128451_("mana");
    }

    @Override
    public void consumeMana(ItemStack stack, int mana, Entity wielder) {
        stack.m_41784_().m_128405_("mana", Math.max(0, getMana(stack) - mana));
    }

    @Override
    public void rechargeMana(ItemStack stack, int mana) {
        stack.m_41784_().m_128405_("mana", getMana(stack) + mana);
    }

    /**
     * Casts the spell: Pre is posted, and when it passes the wand pays the spell's cost. A continuous spell then
     * posts Tick for each casting tick until castingTicks or a canceled Tick, and Finish at the end.
     * Returns the ticks cast, or -1 when Pre was canceled.
     */
    public int cast(ItemStack stack, Entity caster, Spell spell, int castingTicks) {
        WizardryEventBus bus = WizardryEventBus.getInstance();
        SpellModifiers modifiers = new SpellModifiers();
        if (bus.post(new SpellCastEvent.Pre(Sources.WAND, spell, caster, modifiers, new CastContext(0)))) {
            return -1;
        }
        consumeMana(stack, (int) (spell.getCost() * modifiers.get(SpellModifiers.COST)), caster);
        int ticks = 0;
        if (spell.isContinuous()) {
            while (ticks < castingTicks && !bus.post(new SpellCastEvent.Tick(Sources.WAND, spell, caster, modifiers, new CastContext(ticks)))) {
                ticks++;
            }
            bus.post(new SpellCastEvent.Finish(Sources.WAND, spell, caster, modifiers, new CastContext(ticks)));
        }
        return ticks;
    }
}
