// Stand-in for Minecraft 1.20.1's player game mode (not the game): breaking a block.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** The player breaks the block at pos: it is removed, then the block hears who broke it and with what. */
    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        level.m_7471_(pos, false);
        state.m_60734_().m_6240_(level, player, pos, state, null, player.m_21205_().m_41777_());
        return true;
    }
}
