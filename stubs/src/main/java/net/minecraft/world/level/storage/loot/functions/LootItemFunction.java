// Stand-in for Minecraft: changes a rolled stack.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction {
    LootItemFunctionType m_7162_();

    ItemStack apply(ItemStack stack, LootContext context);

    interface Builder {
        LootItemFunction m_7453_();
    }
}
