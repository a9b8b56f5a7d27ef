/*
 * A heart item whose stack tag holds mana, tier and rarity. createHeart builds such a stack, and
 * the rarity override reads the stored number back. Using a heart sets the player's mage flag,
 * adds the stored mana through ManaData and consumes one from the stack. Those effects run only in
 * one branch of the level check.
 */
package me.bread.myth_wizardry.items.mage;

import me.bread.myth_wizardry.data.ManaData;
import me.bread.myth_wizardry.registers.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * A heart keeps its mana, its tier and its rarity on the stack's tag. Using one makes the player a mage and adds
 * its mana to the player's.
 */
public class MageHeartItem extends Item {

    public MageHeartItem() {
        super(new Item.Properties());
    }

    public static ItemStack createHeart(int mana, int tier, Rarity rarity) {
        ItemStack stack = new ItemStack(ModItems.MAGE_HEART.get());
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("mana", mana);
        tag.m_128405_("tier", tier);
        // Rarity is stored as its enum ordinal, so the order of Rarity's constants fixes the
        // number; LootTest expects RARE as 2.
        tag.m_128405_("rarity", rarity.ordinal());
        return stack;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        // A stack with no tag reads rarity 0.
        int rarity = stack.m_41782_() ? stack.m_41783_().m_128451_("rarity") : 0;
        // Clamped into the enum's range, so an out-of-range stored number picks the nearest end;
        // for example, 9 becomes the last constant.
        return Rarity.values()[Math.max(0, Math.min(rarity, Rarity.values().length - 1))];
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The mage flag, the mana and the stack's count change only in this branch; the same
        // check's value is passed back with the result.
        if (!level.m_5776_()) {
            ManaData.setMage(player, true);
            // The stored mana adds to what the player already has, so using a second heart raises
            // the total again.
            ManaData.addMana(player, stack.m_41784_().m_128451_("mana"));
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19090_(stack, level.m_5776_());
    }
}
