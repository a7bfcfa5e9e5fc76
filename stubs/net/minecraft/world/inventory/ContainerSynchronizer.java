// Stand-in for Minecraft 1.20.1's container synchronizer (not the game): where a server menu sends
// the slots that changed, for the same menu on the client.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ContainerSynchronizer {
    void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);
}
