package cn.lanvovik.guns_in_bloxd_mod_1787803632.entity;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunSpecial;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.HitDamagePacket;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.ModNetwork;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A single fired bullet. Hurts the first living entity it touches using its per-shot damage
 * values, and can apply any of the ammo type's {@link GunSpecial} effects (explosions, ignition,
 * slow, heal/crit, bounce, sticky bombs, timed detonation). Destroyed on impact with a block unless
 * it is set to bounce.
 */
public class BulletEntity extends ThrowableItemProjectile {

    /**
     * Damage for a body hit. The per-shot setters replace these defaults.
     */
    private float baseDamage = 2.0F;
    /**
     * Used instead of baseDamage when isHeadHit reports a head hit. It is not added on top of it.
     */
    private float headDamage = 4.0F;

    private GunSpecial special = GunSpecial.NONE;

    private float fireExplosionDamage = 0.0F;
    private float fireExplosionRadius = 0.0F;

    public BulletEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
        this.m_20242_(true); // bullet flies perfectly straight
    }

    public BulletEntity(Level level, LivingEntity shooter) {
        super(ModEntities.BULLET.get(), shooter, level);
        // Spawn at the shooter's eye position.
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        this.m_20242_(true);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.BULLET.get();
    }

    public void setBaseDamage(float baseDamage) {
        this.baseDamage = baseDamage;
    }

    public void setHeadDamage(float headDamage) {
        this.headDamage = headDamage;
    }

    public void setSpecial(GunSpecial special) {
        this.special = special;
    }

    /**
     * A radius of 0 turns the fire explosion off whatever the damage, see hasFireExplosion.
     */
    public void setFireExplosion(float damage, float radius) {
        this.fireExplosionDamage = damage;
        this.fireExplosionRadius = radius;
    }

    private boolean hasFireExplosion() {
        // The radius decides whether a fire explosion happens.
        return this.fireExplosionRadius > 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Timed detonation.
        if (!this.m_9236_().f_46443_ && special.timedExplodeTicks() > 0 && this.f_19797_ >= special.timedExplodeTicks()) {
            // This is checked before the lifetime limit, so a timed charge fires instead of the
            // expiry fire wave. The bullet is discarded once f_19797_ passes 120, so a
            // timedExplodeTicks above 121 never fires.
            ExplosionUtil.explode(this.m_9236_(), this.m_20182_(), special.timedExplodeDamage(), special.timedExplodeRadius(), this.m_19749_());
            this.m_146870_();
            return;
        }

        // Lifetime limit; a bullet with a fire explosion still sets it off when it expires.
        if (this.f_19797_ > 120) {
            // Only a configured fire explosion runs on expiry. explodeOnHit specials expire
            // without a blast.
            if (hasFireExplosion()) {
                ExplosionUtil.fireWave(this.m_9236_(), this.m_20182_(), fireExplosionDamage, fireExplosionRadius, this.m_19749_());
            }
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (this.m_9236_().f_46443_) return;

        // Bouncing bullets reflect off the surface instead of breaking.
        if (special.bounceProjectile()) {
            // Reflects v as v - 2(v·n)n using the hit face's unit normal. For example, (1, -0.5,
            // 0) striking an up-facing face becomes (1, 0.5, 0). Speed is not damped, so a
            // bouncing bullet ends only by lifetime or an entity effect.
            Vec3 motion = this.m_20184_();
            Direction face = result.m_82434_();
            Vec3 normal = new Vec3(face.m_122429_(), face.m_122430_(), face.m_122431_());
            Vec3 reflected = motion.m_82546_(normal.m_82490_(2.0 * motion.m_82526_(normal)));
            this.m_20256_(reflected);
            // Nudge it off the face so it doesn't immediately re-hit the same block.
            this.m_6034_(this.m_20185_() + normal.f_82479_ * 0.05, this.m_20186_() + normal.f_82480_ * 0.05, this.m_20189_() + normal.f_82481_ * 0.05);
            return;
        }

        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        // explodeOnHit takes priority. The fire wave runs only when it is off, and the plain
        // particles only when neither applies.
        if (special.explodeOnHit()) {
            ExplosionUtil.explode(this.m_9236_(), this.m_20182_(), special.explosionDamage(), special.explosionRadius(), this.m_19749_());
        } else if (hasFireExplosion()) {
            ExplosionUtil.fireWave(this.m_9236_(), this.m_20182_(), fireExplosionDamage, fireExplosionRadius, this.m_19749_());
        } else {
            serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    6, 0.1, 0.1, 0.1, 0.01);
        }
        // Every block hit that doesn't bounce ends the bullet, whichever effect ran.
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (this.m_9236_().f_46443_) return;

        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        // Non-living targets skip damage and status effects but still get the follow-up effect
        // below.
        if (target instanceof LivingEntity living) {
            // Work out whether this tick's flight segment hit the target's head.
            Vec3 rayStart = this.m_20182_();
            // The segment extends one tick of motion ahead of the current position.
            Vec3 rayEnd = rayStart.m_82549_(this.m_20184_());
            boolean head = isHeadHit(living, rayStart, rayEnd);

            float damage = head ? headDamage : baseDamage;

            // Close-range and crit bonuses.
            if (special.closeDamageBonus() > 0.0F && owner != null) {
                // Range is measured from the shooter, not the bullet. With no owner the bonus
                // never applies.
                if (owner.m_20270_(living) <= special.closeDamageRange()) {
                    damage += special.closeDamageBonus();
                }
            }
            // The random roll happens only when critChance is positive.
            if (special.critChance() > 0.0F && this.m_9236_().f_46441_.m_188501_() < special.critChance()) {
                damage += special.critBonusDamage();
            }

            // Clear the target's invulnerability window so every bullet that lands deals damage.
            float beforeHealth = living.m_21223_();
            boolean hurt = false;
            float dealt = 0.0F;
            // Zero or negative damage skips the hurt call. hurt then stays false and no hitmarker
            // is sent, though the effects below still apply.
            if (damage > 0.0F) {
                living.f_19802_ = 0;
                DamageSource source;
                // A player shooter gets a player-attributed source. Any other owner, or none, gets
                // one built from this bullet plus the owner if it is living.
                if (owner instanceof Player player) {
                    source = living.m_269291_().m_269075_(player);
                } else {
                    source = living.m_269291_().m_269299_(this, owner instanceof LivingEntity le ? le : null);
                }
                hurt = living.m_6469_(source, damage);
                // Taken from the health difference, so reductions show in the hitmarker.
                dealt = beforeHealth - living.m_21223_();
                if (hurt && dealt <= 0.01F) {
                    // Damage was fully absorbed — still show what the gun *would*
                    // have dealt rather than 0 in the hitmarker.
                    dealt = damage;
                }
            }

            // Ignition, slowness and healing apply whether or not hurt succeeded.
            if (special.igniteOnHit()) {
                living.m_20254_(special.igniteSeconds());
            }
            if (special.slownessTicks() > 0) {
                living.m_147207_(new MobEffectInstance(MobEffects.f_19597_,
                        special.slownessTicks(), special.slownessAmplifier()), owner);
            }
            if (special.healOnHit() > 0.0F && owner instanceof LivingEntity livingOwner) {
                // Flat heal for the shooter on every living hit.
                livingOwner.m_5634_(special.healOnHit());
            }

            // Tell the shooter how much damage landed, for the hitmarker.
            if (hurt && owner instanceof ServerPlayer shooter) {
                ModNetwork.sendToPlayer(new HitDamagePacket(living.m_19879_(), dealt, head), shooter);
            }

            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            serverLevel.m_8767_(head ? ParticleTypes.f_123797_ : ParticleTypes.f_123798_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 8, 0.15, 0.15, 0.15, 0.05);
        }

        // Follow-up effect after hitting an entity.
        if (special.explodeOnHit()) {
            // Same priority as block hits, with stickyBomb and bounce after it. A bounce keeps the
            // bullet alive only when none of the earlier effects is set.
            ExplosionUtil.explode(this.m_9236_(), this.m_20182_(), special.explosionDamage(), special.explosionRadius(), owner);
        } else if (hasFireExplosion()) {
            ExplosionUtil.fireWave(this.m_9236_(), this.m_20182_(), fireExplosionDamage, fireExplosionRadius, owner);
        } else if (special.stickyBomb()) {
            // Leave a sticky bomb at the impact point.
            StickyBombEntity bomb = new StickyBombEntity(this.m_9236_(), this.m_20182_());
            // The owner is set before the bomb is added to the level.
            bomb.m_5602_(owner);
            this.m_9236_().m_7967_(bomb);
        } else if (special.bounceProjectile()) {
            // Bouncing bullets keep flying instead of being discarded.
            return;
        }
        // Reached for every entity hit that doesn't bounce, including non-living targets.
        this.m_146870_();
    }

    /** Whether the trajectory meets the target at or above its head zone, measured down from the top of its box. */
    private static boolean isHeadHit(LivingEntity target, Vec3 rayStart, Vec3 rayEnd) {
        AABB bb = target.m_20191_();

        // Y at which the ray enters the slightly inflated hitbox, falling back to the segment midpoint.
        AABB expanded = bb.m_82400_(0.3F);
        Optional<Vec3> clip = expanded.m_82371_(rayStart, rayEnd);
        double hitY = clip.isPresent() ? clip.get().f_82480_ : (rayStart.f_82480_ + rayEnd.f_82480_) * 0.5;

        // The head zone reaches down from the top of the box by 3.4 times the eye-to-top distance.
        double eyeY = bb.f_82289_ + target.m_20192_();
        double topY = bb.f_82292_;
        // Example: a box from 0 to 1.8 with the eye at 1.62 gives an eye-to-top distance of 0.18.
        // 3.4 × 0.18 = 0.612, so the head zone starts at 1.188.
        double headZone = topY - 3.4 * (topY - eyeY);

        // Entry points above the box top also count as head hits.
        return hitY >= headZone;
    }
}
