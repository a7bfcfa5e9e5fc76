// Stand-in for Minecraft 1.20.1's thrown projectile (not the game): each tick the first hit on its
// path is handed on, then it moves by its motion, which loses 1% to drag and falls by 0.03
// unless it has no gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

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
        hitOnPath();
        moveByMotion(m_7139_());
    }

    protected float m_7139_() {
        return 0.03F;
    }
}
