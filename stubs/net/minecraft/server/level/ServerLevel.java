// Stand-in for Minecraft 1.20.1's server level (not the game): ticks its entities, keeps the
// particles it was asked to send, finds entities by UUID.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SentParticles> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
    }

    /**
     * Only records the call and returns count; the game sends to nearby players and returns how
     * many received it.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double xDist, double yDist, double zDist, double speed) {
        particles.add(new SentParticles(type, x, y, z, count));
        return count;
    }

    @Nullable
    public Entity m_8791_(UUID id) {
        for (Entity entity : entities) {
            if (entity.m_20148_().equals(id)) return entity;
        }
        return null;
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        tickEntities();
    }

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {}
}
