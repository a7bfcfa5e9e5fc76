// Stand-in for Minecraft 1.20.1's client level (not the game): it ticks its own entities, and sees the
// integrated server's entities by id, as entity tracking would show them.
package net.minecraft.client.multiplayer;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel tracked;

    public ClientLevel(ServerLevel tracked) {
        super(true, 0L);
        this.tracked = tracked;
    }

    @Nullable
    @Override
    public Entity m_6815_(int id) {
        Entity own = super.m_6815_(id);
        return own != null ? own : tracked.m_6815_(id);
    }

    public void m_104804_() {
        tickEntities();
    }
}
