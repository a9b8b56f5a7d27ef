// Stand-in for EB Wizardry: an item that stores mana.
package com.binaris.wizardry.api.content.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public interface IManaItem {
    int getMana(ItemStack stack);

    void consumeMana(ItemStack stack, int mana, Entity wielder);

    void rechargeMana(ItemStack stack, int mana);
}
