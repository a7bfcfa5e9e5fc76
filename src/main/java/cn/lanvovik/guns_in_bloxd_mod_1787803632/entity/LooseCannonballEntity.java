package cn.lanvovik.guns_in_bloxd_mod_1787803632.entity;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A tossed cannonball that bounces off blocks with damped velocity, deals damage on contact
 * with any living entity other than its thrower, and despawns after 20 seconds.
 */
public class LooseCannonballEntity extends ThrowableItemProjectile {

    /** 20 seconds. */
    public static final int LIFETIME_TICKS = 400;

    /** Damage per entity hit. */
    public static final float HIT_DAMAGE = 6.0F;

    /**
     * Fraction of velocity kept after each bounce. The bounce direction comes from the surface's
     * actual normal (see {@link #m_8060_}).
     */
    public static final double BOUNCE_DAMPING = 2.0 / 3.0;

    public LooseCannonballEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public LooseCannonballEntity(Level level, LivingEntity shooter) {
        super(ModEntities.LOOSE_CANNONBALL.get(), shooter, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        this.m_20242_(true);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.LOOSE_CANNONBALL.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;

        // Removed on tick 400 counted from spawn, however many bounces happened.
        if (this.f_19797_ >= LIFETIME_TICKS) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // This method runs on both sides. Only the particles below are limited to ServerLevel.
        super.m_8060_(result);
        // The hit bounces rather than destroying the cannonball.
        Vec3 motion = this.m_20184_();
        Direction face = result.m_82434_();
        Vec3 normal = new Vec3(
                face.m_122429_(),
                face.m_122430_(),
                face.m_122431_()
        );

        // Reflection across the face's normal: flip the component of the incoming velocity
        // pointing into the surface, and leave the tangential component alone.
        double dot = motion.m_82526_(normal);
        // Example: (0, -0.9, 0.3) hitting an up-facing face reflects to (0, 0.9, 0.3), and damping
        // then leaves (0, 0.6, 0.2).
        Vec3 reflected = motion.m_82546_(normal.m_82490_(2.0 * dot));

        // Each bounce keeps two thirds of the speed, so the ball slows steadily but only expires
        // through LIFETIME_TICKS.
        this.m_20256_(reflected.m_82490_(BOUNCE_DAMPING));

        // Nudge it off the face slightly so it doesn't immediately re-hit the same block next tick.
        this.m_6034_(this.m_20185_() + normal.f_82479_ * 0.05, this.m_20186_() + normal.f_82480_ * 0.05, this.m_20189_() + normal.f_82481_ * 0.05);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    3, 0.05, 0.05, 0.05, 0.01);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // super is not called, so this method alone decides damage and removal.
        if (this.m_9236_().f_46443_) return;

        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        // The thrower takes no damage, but the ball is still discarded below.
        if (target instanceof LivingEntity living && target != owner) {
            living.f_19802_ = 0;
            living.m_6469_(living.m_269291_().m_269390_(this, owner instanceof LivingEntity le ? le : null), HIT_DAMAGE);
        }
        // Any entity contact ends the cannonball, living or not.
        this.m_146870_();
    }
}
