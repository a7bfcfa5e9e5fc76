// Stand-in for Minecraft 1.20.1's mob categories (not the game).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER,
    MISC
}
