// Stand-in for EB Wizardry: the events of a spell cast, posted on WizardryEventBus; canceling one stops the cast.
package com.binaris.wizardry.api.content.event;

import com.binaris.wizardry.api.content.spell.Spell;
import com.binaris.wizardry.api.content.spell.SpellModifiers;

import net.minecraft.world.entity.Entity;

public abstract class SpellCastEvent {
    private final Sources source;
    private final Spell spell;
    private final Entity caster;
    private final SpellModifiers modifiers;
    private final CastContext context;
    private boolean canceled;

    protected SpellCastEvent(Sources source, Spell spell, Entity caster, SpellModifiers modifiers, CastContext context) {
        this.source = source;
        this.spell = spell;
        this.caster = caster;
        this.modifiers = modifiers;
        this.context = context;
    }

    public Sources getSource() {
        return source;
    }

    public Spell getSpell() {
        return spell;
    }

    public Entity getCaster() {
        return caster;
    }

    public SpellModifiers getModifiers() {
        return modifiers;
    }

    public CastContext getContext() {
        return context;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public enum Sources {
        WAND, SCROLL, STAFF
    }

    public record CastContext(int castingTicks) {
    }

    public static class Pre extends SpellCastEvent {
        public Pre(Sources source, Spell spell, Entity caster, SpellModifiers modifiers, CastContext context) {
            super(source, spell, caster, modifiers, context);
        }
    }

    public static class Tick extends SpellCastEvent {
        public Tick(Sources source, Spell spell, Entity caster, SpellModifiers modifiers, CastContext context) {
            super(source, spell, caster, modifiers, context);
        }
    }

    public static class Finish extends SpellCastEvent {
        public Finish(Sources source, Spell spell, Entity caster, SpellModifiers modifiers, CastContext context) {
            super(source, spell, caster, modifiers, context);
        }
    }
}
