// Stand-in for Minecraft 1.20.1's use animations (not the game).
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    SPYGLASS
}
