// Stand-in for Minecraft 1.20.1's projectile (not the game): an owner, aiming with a small random
// spread, and hits handed to onHitEntity / onHitBlock.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    /** Sets the motion to speed along (x, y, z), each axis off by a gaussian scaled by inaccuracy. */
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        double spread = 0.0075 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).m_82541_()
                .m_82520_(m_9236_().f_46441_.m_188583_() * spread, m_9236_().f_46441_.m_188583_() * spread,
                        m_9236_().f_46441_.m_188583_() * spread)
                .m_82490_(speed);
        m_20256_(motion);
        m_146922_((float) Math.toDegrees(Math.atan2(-motion.f_82479_, motion.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(-motion.f_82480_, Math.hypot(motion.f_82479_, motion.f_82481_))));
    }

    /** Shoots along a rotation, then adds the shooter's motion (its vertical part only when airborne). */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float speed, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        m_6686_(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)),
                Math.cos(yaw) * Math.cos(pitch), speed, inaccuracy);
        Vec3 carried = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(carried.f_82479_, shooter.m_20096_() ? 0.0 : carried.f_82480_, carried.f_82481_));
    }

    /** What this projectile may hit: a living entity other than its owner. */
    protected boolean m_5603_(Entity target) {
        return target != owner && target instanceof LivingEntity && target.m_6084_();
    }

    /** Hands on the first hit on this tick's path, if any. */
    protected void hitOnPath() {
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit != null) m_6532_(hit);
    }

    /** Moves by the motion, which then loses 1% to drag and falls by gravity unless the projectile has none. */
    protected void moveByMotion(double gravity) {
        Vec3 motion = m_20184_();
        Vec3 next = m_20182_().m_82549_(motion);
        motion = motion.m_82490_(0.99);
        m_20256_(m_20068_() ? motion : motion.m_82520_(0, -gravity, 0));
        m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
    }

    protected void m_6532_(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) {
            m_5790_(entityHit);
        } else if (hit instanceof BlockHitResult blockHit) {
            m_8060_(blockHit);
        }
    }

    protected void m_5790_(EntityHitResult hit) {}

    protected void m_8060_(BlockHitResult hit) {}
}
