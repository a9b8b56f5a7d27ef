// Stand-in for Minecraft: the player's 36 slots; slot 0 is the selected one (the main hand).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);

    public ItemStack getSelected() {
        return items.get(0);
    }

    /** Merges the stack into matching slots, then the first empty one; false if some of it did not fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (ItemStack slot : items) {
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.m_41720_().getMaxStackSize() - slot.getCount());
                slot.grow(Math.max(0, moved));
                stack.m_41774_(Math.max(0, moved));
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }
        return false;
    }
}
