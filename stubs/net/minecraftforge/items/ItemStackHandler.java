// Stand-in for Forge 47's item stack handler (not Forge): a fixed number of stacks.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    private final List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = stacks.get(slot);
        if (amount <= 0 || here.m_41619_()) return ItemStack.f_41583_;
        // Forge caps the amount at the stack's maximum size and calls onContentsChanged; here
        // neither happens.
        return simulate ? here.m_41777_().m_41620_(amount) : here.m_41620_(amount);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }
}
