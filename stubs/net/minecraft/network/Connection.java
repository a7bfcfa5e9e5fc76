// Stand-in for Minecraft 1.20.1's network connection (not the game): client and server share one
// JVM, so nothing is sent over it; it only marks a player as connected.
package net.minecraft.network;

import net.minecraft.network.protocol.PacketFlow;

public class Connection {
    public Connection(PacketFlow receiving) {}
}
