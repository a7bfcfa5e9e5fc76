// Stand-in for Minecraft 1.20.1's packet direction (not the game).
package net.minecraft.network.protocol;

public enum PacketFlow {
    SERVERBOUND
}
