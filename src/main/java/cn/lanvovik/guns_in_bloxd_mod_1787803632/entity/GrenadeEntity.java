/*
 * A thrown grenade that flies without gravity, stops on whatever it touches, and explodes once its
 * fuse runs out. Each server tick compares its age with the fuse, then calls ExplosionUtil.explode
 * with fixed damage and radius, crediting the thrower, and removes itself.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.entity;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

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
 * A grenade on a fixed fuse. Stops wherever it lands (no bounce), then detonates with area
 * damage once the fuse runs out.
 */
public class GrenadeEntity extends ThrowableItemProjectile {

    /**
     * Compared with the entity's age using >=, so the blast fires on the tick the age reaches 100.
     */
    public static final int FUSE_TICKS = 100; // 5 seconds
    public static final float EXPLOSION_DAMAGE = 26.0F;
    /**
     * ExplosionUtil.explode deals the full damage to every living entity within this distance of
     * the grenade, with no falloff.
     */
    public static final float EXPLOSION_RADIUS = 10.0F;

    public GrenadeEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public GrenadeEntity(Level level, LivingEntity shooter) {
        super(ModEntities.GRENADE.get(), shooter, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        this.m_20242_(true);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.GRENADE.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Clients return here, so only the server runs the fuse and explosion.
        if (this.m_9236_().f_46443_) return;

        if (this.f_19797_ >= FUSE_TICKS) {
            ExplosionUtil.explode(this.m_9236_(), this.m_20182_(), EXPLOSION_DAMAGE, EXPLOSION_RADIUS, this.m_19749_());
            this.m_146870_();
        }
    }

    /**
     * Neither hit handler calls super, so impacts only stop the grenade and never remove it before
     * the fuse ends.
     */
    @Override
    protected void m_8060_(BlockHitResult result) {
        // Stick where it lands — no bounce.
        this.m_20256_(Vec3.f_82478_);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Stop flush against whatever was hit.
        Entity target = result.m_82443_();
        // Moves the grenade to the target's x and z at half its height.
        this.m_6034_(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_());
        this.m_20256_(Vec3.f_82478_);
    }
}
