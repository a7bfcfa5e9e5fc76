// Stand-in for Minecraft 1.20.1's component contents (not the game).
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();
}
