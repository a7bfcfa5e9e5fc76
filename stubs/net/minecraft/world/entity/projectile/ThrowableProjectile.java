// Stand-in for Minecraft 1.20.1's thrown projectile (not the game): each tick the first hit on its
// path is handed on, then it moves by its motion, which loses 1% to drag and falls by 0.03
// unless it has no gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit != null) m_6532_(hit);
        Vec3 motion = m_20184_();
        Vec3 next = m_20182_().m_82549_(motion);
        motion = motion.m_82490_(0.99);
        m_20256_(m_20068_() ? motion : motion.m_82520_(0, -m_7139_(), 0));
        m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
    }

    protected float m_7139_() {
        return 0.03F;
    }
}
