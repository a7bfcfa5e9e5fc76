/*
 * A thrown sticky bomb with gravity turned off in both constructors and its motion zeroed at the
 * start of every tick, so it hangs where it is. On the server it explodes once its tick count
 * reaches FUSE_TICKS, handing its position, damage, radius and owner to ExplosionUtil, then
 * removes itself. Hitting a block only zeroes its motion again, and hitting an entity first moves
 * it to half that entity's height.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.entity;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Sticky bomb: stays in place and explodes {@link #FUSE_TICKS} ticks after it is spawned.
 */
public class StickyBombEntity extends ThrowableItemProjectile {

    public static final int FUSE_TICKS = 20;
    private static final float EXPLOSION_DAMAGE = 39F;
    private static final float EXPLOSION_RADIUS = 10F;

    public StickyBombEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public StickyBombEntity(Level level, Vec3 pos) {
        super(ModEntities.STICKY_BOMB.get(), level);
        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        this.m_20242_(true);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.STICKY_BOMB.get();
    }

    @Override
    public void m_8119_() {
        // Stays fixed in place.
        this.m_20256_(Vec3.f_82478_);
        super.m_8119_();
        // Only the server counts the fuse and explodes; clients just run the base tick.
        if (this.m_9236_().f_46443_) return;

        // The tick count starts at zero when the bomb spawns, and the hit handlers never touch it,
        // so with FUSE_TICKS at 20 the bomb goes off about one second after spawning, at 20 ticks
        // per second, whatever it has hit.
        if (this.f_19797_ >= FUSE_TICKS) {
            ExplosionUtil.explode(this.m_9236_(), this.m_20182_(), EXPLOSION_DAMAGE, EXPLOSION_RADIUS, this.m_19749_());
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        this.m_20256_(Vec3.f_82478_);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Stick to the middle of whatever it hits.
        Entity hit = result.m_82443_();
        this.m_6034_(hit.m_20185_(), hit.m_20186_() + hit.m_20206_() * 0.5, hit.m_20189_());
        this.m_20256_(Vec3.f_82478_);
    }
}
