// Stand-in for Forge: item slots that save to a tag; empty slots hold ItemStack.EMPTY itself.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    private NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    /** An empty slot takes the stack up to its limit, a slot of the same item and tag tops up, any other takes nothing. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks.get(slot);
        if (stack.m_41619_() || !held.m_41619_() && !ItemStack.isSameItemSameTags(held, stack)) {
            return stack;
        }
        ItemStack rest = stack.m_41777_();
        // Only the item's max stack size limits this, where Forge also applies the slot limit and
        // the isItemValid check.
        ItemStack added = rest.m_41620_(stack.m_41720_().getMaxStackSize() - held.getCount());
        if (!simulate) {
            added.grow(held.getCount());
            stacks.set(slot, added);
        }
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack rest = stacks.get(slot).m_41777_();
        ItemStack taken = rest.m_41620_(amount);
        if (!simulate) {
            stacks.set(slot, rest.m_41619_() ? ItemStack.f_41583_ : rest);
        }
        return taken;
    }

    /**
     * Each slot is keyed by its index, where Forge writes an Items list of tags with a Slot
     * number.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Size", stacks.size());
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) {
                tag.m_128365_(String.valueOf(i), stacks.get(i).save(new CompoundTag()));
            }
        }
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        stacks = NonNullList.m_122780_(tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.size(), ItemStack.f_41583_);
        for (int i = 0; i < stacks.size(); i++) {
            if (tag.m_128441_(String.valueOf(i))) {
                stacks.set(i, ItemStack.of(tag.m_128469_(String.valueOf(i))));
            }
        }
    }
}
