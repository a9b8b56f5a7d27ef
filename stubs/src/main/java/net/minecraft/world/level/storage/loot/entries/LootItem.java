// Stand-in for Minecraft: a loot entry that gives one item, changed by its functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem {
    private final Item item;
    private final int weight;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;

    private LootItem(Item item, int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        this.item = item;
        this.weight = weight;
        this.conditions = conditions;
        this.functions = functions;
    }

    public static Builder m_79579_(Item item) {
        return new Builder(item);
    }

    /**
     * Returned as set; Minecraft's entry weight also adds quality times luck.
     */
    public int getWeight() {
        return weight;
    }

    public boolean canRun(LootContext context) {
        return conditions.stream().allMatch(condition -> condition.test(context));
    }

    /**
     * One stack is returned whatever its count; Minecraft splits an overfull stack into stacks of
     * the maximum size.
     */
    public ItemStack createItem(LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) {
            stack = function.apply(stack, context);
        }
        return stack;
    }

    public static class Builder {
        private final Item item;
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private int weight = 1;

        private Builder(Item item) {
            this.item = item;
        }

        public Builder m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder m_79080_(LootItemCondition condition) {
            conditions.add(condition);
            return this;
        }

        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return this;
        }

        public LootItem build() {
            return new LootItem(item, weight, conditions, functions);
        }
    }
}
