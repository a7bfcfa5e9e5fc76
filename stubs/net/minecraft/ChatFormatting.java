// Stand-in for Minecraft 1.20.1's chat colours (not the game).
package net.minecraft;

public enum ChatFormatting {
    WHITE,
    GRAY
}
