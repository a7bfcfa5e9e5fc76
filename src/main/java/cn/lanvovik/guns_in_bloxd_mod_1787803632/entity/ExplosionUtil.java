package cn.lanvovik.guns_in_bloxd_mod_1787803632.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Shared explosion handling for projectiles, timed charges, and sticky bombs. */
public final class ExplosionUtil {

    private ExplosionUtil() {}

    /** Blast wave for fire shells — plays its own particle column and sound sized by
     *  {@code radius}, then applies {@link #explode}'s normal area damage. */
    public static void fireWave(Level level, Vec3 pos, float damage, float radius, Entity attacker) {
        if (level instanceof ServerLevel serverLevel) {
            // Two-layer column above the impact, spread by the fire-explosion radius.
            serverLevel.m_8767_(ParticleTypes.f_123744_, pos.f_82479_, pos.f_82480_ + 0.4, pos.f_82481_,
                    (int) (radius * 12.0f), radius * 0.5, 0.4, radius * 0.5, 0.03);
            // The first layer scales with radius, e.g. radius 3 gives 36 particles. This second
            // layer is always 40.
            serverLevel.m_8767_(ParticleTypes.f_123756_, pos.f_82479_, pos.f_82480_ + 0.4, pos.f_82481_,
                    40, radius * 0.4, 0.4, radius * 0.4, 0.0);
            // Ignition cue, distinct from the generic explosion sound.
            serverLevel.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                    SoundEvents.f_11874_, SoundSource.PLAYERS, 1.2F, 0.7F);
        }
        // Area damage comes only from explode, so a fire wave with zero damage or radius is purely
        // visual.
        explode(level, pos, damage, radius, attacker);
    }

    public static void explode(Level level, Vec3 pos, float damage, float radius, Entity attacker) {
        if (level instanceof ServerLevel serverLevel) {
            // Explosion puff regardless of whether anything is hit — keeps missed blasts visible too.
            serverLevel.m_8767_(ParticleTypes.f_123812_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
            serverLevel.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 1.0F, 1.0F);

            // The puff and sound play before this check, so zero-damage or zero-radius blasts are
            // still seen and heard.
            if (damage <= 0.0F || radius <= 0.0F) return;
            // This is a cube query, trimmed to a sphere below using each entity's position rather
            // than its box.
            AABB box = new AABB(pos, pos).m_82400_(radius);
            for (LivingEntity living : serverLevel.m_45976_(LivingEntity.class, box)) {
                // The attacker never hurts itself. A null attacker excludes no one.
                if (living == attacker) continue;
                if (living.m_20182_().m_82554_(pos) <= radius) {
                    living.f_19802_ = 0; // clear i-frames so back-to-back blasts all land
                    living.m_6469_(serverLevel.m_269111_().m_269036_(attacker, attacker), damage);
                }
            }
        }
    }
}
