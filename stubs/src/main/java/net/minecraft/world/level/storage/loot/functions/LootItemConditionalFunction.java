// Stand-in for Minecraft: a loot function that runs only when its conditions pass.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    private final LootItemCondition[] conditions;

    protected LootItemConditionalFunction(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    protected abstract ItemStack m_7372_(ItemStack stack, LootContext context);

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return stack;
            }
        }
        return m_7372_(stack, context);
    }

    public abstract static class Builder implements LootItemFunction.Builder {
        protected abstract Builder m_6477_();

        /** The stand-in's builders take no conditions of their own. */
        protected LootItemCondition[] m_80699_() {
            return new LootItemCondition[0];
        }
    }
}
