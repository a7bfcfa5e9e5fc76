// Stand-in for Minecraft 1.20.1's click types (not the game): the two a host click makes.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
