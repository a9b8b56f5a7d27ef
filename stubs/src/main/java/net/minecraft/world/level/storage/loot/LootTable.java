// Stand-in for Minecraft with Forge: a loot table, rolled pool by pool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.roll(context, items));
        return items;
    }
}
