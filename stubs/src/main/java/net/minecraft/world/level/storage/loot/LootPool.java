// Stand-in for Minecraft: a loot pool; each roll picks one entry, by weight, among those whose conditions pass.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    private final ConstantValue rolls;
    private final List<LootItem> entries;

    private LootPool(ConstantValue rolls, List<LootItem> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    /**
     * No bonus rolls, pool conditions or pool functions apply here, and luck never changes an
     * entry's weight, unlike Minecraft.
     */
    public void roll(LootContext context, List<ItemStack> out) {
        for (int i = 0; i < rolls.getInt(); i++) {
            List<LootItem> valid = entries.stream().filter(entry -> entry.canRun(context)).toList();
            int total = valid.stream().mapToInt(LootItem::getWeight).sum();
            if (total <= 0) {
                continue;
            }
            int pick = (int) (context.m_78952_().m_213780_().m_188500_() * total);
            for (LootItem entry : valid) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    out.add(entry.createItem(context));
                    break;
                }
            }
        }
    }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private ConstantValue rolls = ConstantValue.m_165692_(1.0F);

        /** Forge's pool name; the stand-in does not look pools up by name. */
        public Builder name(String name) {
            return this;
        }

        /**
         * Only a ConstantValue count fits; Minecraft's builder takes any number provider.
         */
        public Builder m_165133_(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootItem.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(rolls, entries);
        }
    }
}
