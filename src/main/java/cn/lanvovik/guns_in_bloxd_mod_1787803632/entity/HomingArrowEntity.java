package cn.lanvovik.guns_in_bloxd_mod_1787803632.entity;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow that steers itself toward the nearest living entity in flight. Built on the
 * vanilla {@link Arrow} base so it sticks/breaks exactly like a normal arrow — the only difference
 * is the per-tick velocity nudge in {@link #m_8119_()}.
 */
public class HomingArrowEntity extends Arrow {

    /** Radius (blocks) within which it will track a target at all — past this it just flies straight. */
    private static final double HOMING_RANGE = 16.0;

    /** Weight of the target direction when blending the new heading (0 = ignore, 1 = snap). */
    private static final double HOMING_STRENGTH = 1.0;

    public HomingArrowEntity(EntityType<? extends HomingArrowEntity> type, Level level) {
        super(type, level);
    }

    public HomingArrowEntity(Level level, LivingEntity shooter) {
        this(ModEntities.HOMING_ARROW.get(), level);
        this.m_5602_(shooter);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    @Override
    public void m_8119_() {
        // Steering runs before super.m_8119_(), so this tick's movement already uses the new
        // heading. It is skipped while f_46443_ or f_36703_ is set.
        if (!this.m_9236_().f_46443_ && !this.f_36703_) {
            LivingEntity target = findTarget();
            if (target != null) {
                Vec3 motion = this.m_20184_();
                double speed = motion.m_82553_();
                // Near-zero motion is left alone, since there is no direction to blend or speed to
                // keep.
                if (speed > 1.0E-4) {
                    // Aims at the target's mid-height.
                    Vec3 toTarget = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0)
                            .m_82546_(this.m_20182_()).m_82541_();
                    // The blend is renormalized and rescaled to the old speed, so homing changes
                    // only direction.
                    Vec3 steered = motion.m_82541_()
                            .m_82490_(1.0 - HOMING_STRENGTH)
                            .m_82549_(toTarget.m_82490_(HOMING_STRENGTH))
                            .m_82541_()
                            .m_82490_(speed);
                    this.m_20256_(steered);
                }
            }
        }
        super.m_8119_();
    }

    private LivingEntity findTarget() {
        Entity owner = this.m_19749_();
        // Without a living owner the arrow never homes.
        if (!(owner instanceof LivingEntity)) return null;

        // This is a cube of HOMING_RANGE around the arrow's box, so its corners reach further than
        // the stated radius.
        AABB box = this.m_20191_().m_82400_(HOMING_RANGE);
        LivingEntity best = null;
        double bestDist = Double.MAX_VALUE;
        for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, box)) {
            // Only the owner and entities failing m_6084_ are skipped. Any other living entity can
            // be tracked.
            if (living == owner || !living.m_6084_()) continue;
            double dist = living.m_20280_(this);
            // The nearest wins. On a tie the first one found is kept.
            if (dist < bestDist) {
                bestDist = dist;
                best = living;
            }
        }
        return best;
    }
}
