// Stand-in for Minecraft 1.20.1's player inventory (not the game): 36 slots (0-8 the hotbar), then the
// off hand at 36.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private static final int MAIN_SIZE = 36;

    public final Player f_35978_;
    public int f_35977_;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(MAIN_SIZE + 1, ItemStack.f_41583_));

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public ItemStack m_36056_() {
        return items.get(f_35977_);
    }

    /** Adds the stack to like stacks first, then to the first empty main slot; false when some is left. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < MAIN_SIZE && !stack.m_41619_(); i++) {
            ItemStack here = items.get(i);
            if (!here.m_41619_() && ItemStack.m_150942_(here, stack)) {
                int moved = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                here.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    /** Runs every stack's inventory tick, the selected hotbar slot marked as held. */
    void tick() {
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (!stack.m_41619_()) {
                stack.m_41666_(f_35978_.m_9236_(), f_35978_, i < MAIN_SIZE ? i : 0, i == f_35977_);
            }
        }
    }
}
