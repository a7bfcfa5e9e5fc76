// Stand-in for Minecraft 1.20.1's server player (not the game): its connection, game mode, stats,
// its open menu's changes sent on every tick, and the menu closed once it is no longer valid.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    private final ServerStatsCounter stats = new ServerStatsCounter();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** Each tick the open menu sends its changes, then closes if it is no longer valid, with the client's screen. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ == null) return;
        f_36096_.m_38946_();
        if (f_36096_.m_6875_(this)) return;
        f_36096_.m_6877_(this);
        f_36096_ = null;
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer local = minecraft.playerOf(this);
        if (local == null) return;
        local.f_36096_ = null;
        minecraft.m_91152_(null);
    }

    public ServerStatsCounter m_8951_() {
        return stats;
    }

    @Override
    public void m_6278_(Stat<?> stat, int amount) {
        stats.m_13023_(this, stat, amount);
    }

    /** The id for the next menu this player opens, 1 to 100 in turn. */
    public int m_9217_() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
