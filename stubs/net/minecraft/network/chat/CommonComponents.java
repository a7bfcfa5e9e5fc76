// Stand-in for Minecraft 1.20.1's common components (not the game).
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_237098_ = Component.m_237113_("");
}
