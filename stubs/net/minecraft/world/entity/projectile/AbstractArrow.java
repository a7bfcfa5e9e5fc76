// Stand-in for Minecraft 1.20.1's arrow base (not the game): flies like a thrown projectile with 0.05
// gravity, sticks in the ground it hits (f_36703_), and deals ceil(speed x base damage) to an entity.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public void m_36781_(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public double m_36789_() {
        return baseDamage;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) return;
        hitOnPath();
        if (f_36703_ || m_213877_()) return;
        moveByMotion(0.05);
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_();
        int damage = Mth.m_14165_(Mth.m_14008_(m_20184_().m_82553_() * baseDamage, 0.0, Integer.MAX_VALUE));
        Entity owner = m_19749_();
        target.m_6469_(m_269291_().m_269299_(this, owner instanceof LivingEntity living ? living : null), damage);
        // Discards the arrow even when the hurt call fails, where the game's arrow bounces back;
        // crit bonus damage and piercing are not applied here either.
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        Vec3 at = hit.m_82450_().m_82546_(m_20184_().m_82541_().m_82490_(0.05));
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        f_36703_ = true;
    }
}
