package cn.lanvovik.guns_in_bloxd_mod_1787803632.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A drifting orb that deals area damage along its path. It travels in a straight line for its
 * configured lifetime (default 10 s), then simply expires. Every tick, each living entity within
 * the orb's radius of the segment it swept takes the configured damage. No physics collision
 * with blocks.
 */
public class LightOrbEntity extends Entity {

    /**
     * Radius and colour are synced data, so getOrbRadius and getOrbColor work on both sides.
     * Damage, lifetime and owner are plain fields.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS =
            SynchedEntityData.m_135353_(LightOrbEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DATA_COLOR =
            SynchedEntityData.m_135353_(LightOrbEntity.class, EntityDataSerializers.f_135028_);

    @Nullable
    private UUID ownerUUID;
    private float damage;
    private int lifetimeTicks = 200; // 10 s default

    /** Endpoint swept after last tick's movement, so the hitbox never skips over entities. */
    @Nullable
    private Vec3 lastDamagePos;

    public LightOrbEntity(EntityType<? extends LightOrbEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    /**
     * Call this after positioning the orb: lastDamagePos is taken from the current position, and
     * the first sweep starts there. A null owner leaves ownerUUID unchanged.
     */
    public void configure(float radius, float damage, int color, int lifetimeTicks, @Nullable LivingEntity owner) {
        this.f_19804_.m_135381_(DATA_RADIUS, radius);
        this.f_19804_.m_135381_(DATA_COLOR, color);
        this.damage = damage;
        this.lifetimeTicks = lifetimeTicks;
        this.lastDamagePos = this.m_20182_();
        if (owner != null) this.ownerUUID = owner.m_20148_();
    }

    public float getOrbRadius() {
        return this.f_19804_.m_135370_(DATA_RADIUS);
    }

    public int getOrbColor() {
        return this.f_19804_.m_135370_(DATA_COLOR);
    }

    @Nullable
    private Entity getOwnerEntity() {
        // Resolved by UUID on each call. It returns null off a ServerLevel or when the owner isn't
        // found, and then no one is excluded from damage.
        if (ownerUUID == null || !(this.m_9236_() instanceof ServerLevel serverLevel)) return null;
        return serverLevel.m_8791_(ownerUUID);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_RADIUS, 2.5F);
        this.f_19804_.m_135372_(DATA_COLOR, 0xFFFFFF);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) return;

        // Move first, then damage whatever the newly swept segment passes through.
        Vec3 motion = this.m_20184_();
        // Position is advanced directly by motion, one step per tick.
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        Vec3 end = this.m_20182_();
        // With no lastDamagePos the segment has zero length, and only the current point is tested.
        Vec3 start = this.lastDamagePos != null ? this.lastDamagePos : end;

        applyAreaDamage(start, end);
        this.lastDamagePos = end;

        // A lingering particle pulse while the orb lives, so it reads as a moving light.
        if (this.f_19797_ % 5 == 0) spawnOrbParticles();

        // The orb is discarded once f_19797_ exceeds lifetimeTicks, e.g. 200 is removed on tick
        // 201.
        if (this.f_19797_ > lifetimeTicks) this.m_146870_();
    }

    /** Damages every living entity (except the owner) within the orb's radius of the swept segment. */
    private void applyAreaDamage(Vec3 start, Vec3 end) {
        // Zero or negative damage skips the entity query entirely.
        if (damage <= 0.0F) return;
        double r = getOrbRadius();
        // Inflating by at least r keeps every box within r of the segment in the query. The extra
        // 1 is slack.
        AABB query = new AABB(start, end).m_82400_(r + 1.0);
        Entity owner = getOwnerEntity();
        double rSq = r * r;

        for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, query)) {
            if (living == owner) continue;
            Vec3 closest = closestPointOnSegment(living.m_20191_().m_82399_(), start, end);
            // Distance is from the entity's box to the segment point nearest its centre, compared
            // squared against r².
            if (living.m_20191_().m_272282_(closest) > rSq) continue;
            DamageSource source = owner instanceof Player player
                    ? living.m_269291_().m_269075_(player)
                    : living.m_269291_().m_269104_(this, owner);
            living.f_19802_ = 0; // clear i-frames so the orb hurts on every tick
            living.m_6469_(source, damage);
        }
    }

    /** Closest point on segment ab to p, so swept entries count as "inside" even mid-tick. */
    private static Vec3 closestPointOnSegment(Vec3 p, Vec3 a, Vec3 b) {
        Vec3 ab = b.m_82546_(a);
        double lenSq = ab.m_82556_();
        // Degenerate segment: every point is nearest to a.
        if (lenSq < 1e-9) return a;
        // t is p projected onto ab, clamped to [0, 1]. For example, a=(0,0,0), b=(4,0,0),
        // p=(1,3,0) gives t=0.25 and the point (1,0,0). A p past b clamps to b.
        double t = Mth.m_14008_(p.m_82546_(a).m_82526_(ab) / lenSq, 0.0, 1.0);
        return a.m_82549_(ab.m_82490_(t));
    }

    private void spawnOrbParticles() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            float r = getOrbRadius() * 0.4F;
            serverLevel.m_8767_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    1, r, r, r, 0);
        }
    }

    /**
     * Nothing is read or written, so ownerUUID, damage and lifetimeTicks are never stored in the
     * tag.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        // Orbs aren't saved — they're transient and always expire quickly.
    }

    @Override
    protected void m_7380_(CompoundTag tag) {}
}
