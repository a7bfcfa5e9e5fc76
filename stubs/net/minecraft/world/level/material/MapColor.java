// Stand-in for Minecraft 1.20.1's map colours (not the game).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283757_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
}
