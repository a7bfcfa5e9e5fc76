/*
 * Holds one gun's special-behaviour settings as an immutable set of primitive and enum values,
 * readable through the public final fields or through the matching accessor methods. Callers get a
 * Builder whose fields start from defaults: a BULLET projectile, GunItem.BULLET_SPEED, every flag
 * false and most numbers zero. They then chain setters that each fill one feature's flag and
 * parameters, and call build. build copies every builder field into a new instance through the
 * private constructor. Because every copied value is a primitive or an enum, later changes to the
 * builder never alter an instance already built.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.item;

/**
 * Describes the special built-in behaviour of a gun.
 * Instances are immutable; construct them with {@link #builder()}.
 */
public final class GunSpecial {

    /** Which entity the gun shoots. */
    public enum ProjectileKind {
        BULLET,
        LOOSE_CANNONBALL,
        GRENADE,
        LIGHT_ORB,
        NATURE_ORB,
        HOMING_ARROW
    }

    /**
     * Built from untouched builder defaults, so it describes a plain BULLET at
     * GunItem.BULLET_SPEED with every boolean feature off.
     */
    public static final GunSpecial NONE = builder().build();

    public final ProjectileKind projectileKind;
    public final float orbRadius;      // for LIGHT_ORB / NATURE_ORB
    public final float orbDamage;      // for LIGHT_ORB / NATURE_ORB
    public final int orbColor;         // RGB tint of the orb
    public final int orbLifetimeTicks; // how long the orb persists

    public final float healOnHit;
    public final float bulletSpeed;

    public final boolean explodeOnHit;
    public final float explosionDamage;
    public final float explosionRadius;

    public final boolean igniteOnHit;
    public final int igniteSeconds;

    /**
     * crit stores this unclamped, so keeping it within 0..1 is the caller's job.
     */
    public final float critChance;       // 0..1
    public final float critBonusDamage;  // extra damage added on a crit

    public final boolean stickyBomb;

    public final boolean bounceProjectile;
    public final int timedExplodeTicks;   // for bouncing projectiles
    public final float timedExplodeDamage;
    public final float timedExplodeRadius;

    public final boolean autoFireWhenHeld;   // keep firing while held
    public final float closeDamageBonus;     // bonus damage when close to the target
    public final float closeDamageRange;     // distance at which the bonus applies
    public final int slownessTicks;          // slowness effect duration
    public final int slownessAmplifier;
    public final boolean reloadFireWave;     // fire wave on reload
    public final float reloadWaveDamage;
    public final float reloadWaveRadius;
    /** Attack damage bonus when the gun is used as a melee weapon. */
    public final float meleeDamageBonus;
    public final float meleeAttackSpeed; // base attack speed modifier
    public final int fireExplosionEveryShots; // explosion every N shots
    public final float fireExplosionDamage;
    public final float fireExplosionRadius;

    /**
     * Every field is final, so a new field left unassigned here fails to compile; a builder field
     * that is never copied here is simply ignored.
     */
    private GunSpecial(Builder b) {
        this.projectileKind = b.projectileKind;
        this.orbRadius = b.orbRadius;
        this.orbDamage = b.orbDamage;
        this.orbColor = b.orbColor;
        this.orbLifetimeTicks = b.orbLifetimeTicks;
        this.healOnHit = b.healOnHit;
        this.bulletSpeed = b.bulletSpeed;
        this.explodeOnHit = b.explodeOnHit;
        this.explosionDamage = b.explosionDamage;
        this.explosionRadius = b.explosionRadius;
        this.igniteOnHit = b.igniteOnHit;
        this.igniteSeconds = b.igniteSeconds;
        this.critChance = b.critChance;
        this.critBonusDamage = b.critBonusDamage;
        this.stickyBomb = b.stickyBomb;
        this.bounceProjectile = b.bounceProjectile;
        this.timedExplodeTicks = b.timedExplodeTicks;
        this.timedExplodeDamage = b.timedExplodeDamage;
        this.timedExplodeRadius = b.timedExplodeRadius;
        this.autoFireWhenHeld = b.autoFireWhenHeld;
        this.closeDamageBonus = b.closeDamageBonus;
        this.closeDamageRange = b.closeDamageRange;
        this.slownessTicks = b.slownessTicks;
        this.slownessAmplifier = b.slownessAmplifier;
        this.reloadFireWave = b.reloadFireWave;
        this.reloadWaveDamage = b.reloadWaveDamage;
        this.reloadWaveRadius = b.reloadWaveRadius;
        this.meleeDamageBonus = b.meleeDamageBonus;
        this.meleeAttackSpeed = b.meleeAttackSpeed;
        this.fireExplosionEveryShots = b.fireExplosionEveryShots;
        this.fireExplosionDamage = b.fireExplosionDamage;
        this.fireExplosionRadius = b.fireExplosionRadius;
    }

    /**
     * These accessors return exactly the public fields, which can't drift apart because the fields
     * are final.
     */
    public ProjectileKind projectileKind() { return projectileKind; }
    public float orbRadius() { return orbRadius; }
    public float orbDamage() { return orbDamage; }
    public int orbColor() { return orbColor; }
    public int orbLifetimeTicks() { return orbLifetimeTicks; }
    public float healOnHit() { return healOnHit; }
    public float bulletSpeed() { return bulletSpeed; }
    public boolean explodeOnHit() { return explodeOnHit; }
    public float explosionDamage() { return explosionDamage; }
    public float explosionRadius() { return explosionRadius; }
    public boolean igniteOnHit() { return igniteOnHit; }
    public int igniteSeconds() { return igniteSeconds; }
    public float critChance() { return critChance; }
    public float critBonusDamage() { return critBonusDamage; }
    public boolean stickyBomb() { return stickyBomb; }
    public boolean bounceProjectile() { return bounceProjectile; }
    public int timedExplodeTicks() { return timedExplodeTicks; }
    public float timedExplodeDamage() { return timedExplodeDamage; }
    public float timedExplodeRadius() { return timedExplodeRadius; }
    public boolean autoFireWhenHeld() { return autoFireWhenHeld; }
    public float closeDamageBonus() { return closeDamageBonus; }
    public float closeDamageRange() { return closeDamageRange; }
    public int slownessTicks() { return slownessTicks; }
    public int slownessAmplifier() { return slownessAmplifier; }
    public boolean reloadFireWave() { return reloadFireWave; }
    public float reloadWaveDamage() { return reloadWaveDamage; }
    public float reloadWaveRadius() { return reloadWaveRadius; }
    public float meleeDamageBonus() { return meleeDamageBonus; }
    public float meleeAttackSpeed() { return meleeAttackSpeed; }
    public int fireExplosionEveryShots() { return fireExplosionEveryShots; }
    public float fireExplosionDamage() { return fireExplosionDamage; }
    public float fireExplosionRadius() { return fireExplosionRadius; }

    /**
     * Each call returns a fresh builder holding the defaults, so separate guns never share builder
     * state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every setter mutates this builder and returns it for chaining; when two calls write the same
     * field, the later call wins.
     */
    public static final class Builder {
        private ProjectileKind projectileKind = ProjectileKind.BULLET;
        private float orbRadius = 0f;
        private float orbDamage = 0f;
        private int orbColor = 0xFFFFFF;
        private int orbLifetimeTicks = 200;
        private float healOnHit = 0f;
        /**
         * Read each time a Builder is created, so any gun that never calls bulletSpeed inherits
         * the shared GunItem constant.
         */
        private float bulletSpeed = GunItem.BULLET_SPEED;
        private boolean explodeOnHit = false;
        private float explosionDamage = 0f;
        private float explosionRadius = 0f;
        private boolean igniteOnHit = false;
        private int igniteSeconds = 0;
        private float critChance = 0f;
        private float critBonusDamage = 0f;
        private boolean stickyBomb = false;
        private boolean bounceProjectile = false;
        private int timedExplodeTicks = 0;
        private float timedExplodeDamage = 0f;
        private float timedExplodeRadius = 0f;
        private boolean autoFireWhenHeld = false;
        private float closeDamageBonus = 0f;
        private float closeDamageRange = 0f;
        private int slownessTicks = 0;
        private int slownessAmplifier = 0;
        private boolean reloadFireWave = false;
        private float reloadWaveDamage = 0f;
        private float reloadWaveRadius = 0f;
        private float meleeDamageBonus = 0f;
        /**
         * Unlike most numeric defaults this one isn't zero: a gun that never calls
         * meleeAttackSpeed still carries -2.4.
         */
        private float meleeAttackSpeed = -2.4f;
        private int fireExplosionEveryShots = 0;
        private float fireExplosionDamage = 0f;
        private float fireExplosionRadius = 0f;

        public Builder bulletSpeed(float v) {
            this.bulletSpeed = v;
            return this;
        }

        /**
         * Only switches the kind and leaves the orb fields as they are. For example, lightOrb(...)
         * followed by projectile(GRENADE) yields GRENADE with the orb radius, damage, colour and
         * lifetime still set.
         */
        public Builder projectile(ProjectileKind kind) {
            this.projectileKind = kind;
            return this;
        }

        /**
         * Sets the kind to LIGHT_ORB together with all four orb parameters, replacing any earlier
         * projectile call. natureOrb writes the same four fields, so whichever of the two runs
         * last decides both the kind and the orb values.
         */
        public Builder lightOrb(float radius, float damage, int color, int lifetimeTicks) {
            this.projectileKind = ProjectileKind.LIGHT_ORB;
            this.orbRadius = radius;
            this.orbDamage = damage;
            this.orbColor = color;
            this.orbLifetimeTicks = lifetimeTicks;
            return this;
        }

        public Builder natureOrb(float radius, float damage, int color, int lifetimeTicks) {
            this.projectileKind = ProjectileKind.NATURE_ORB;
            this.orbRadius = radius;
            this.orbDamage = damage;
            this.orbColor = color;
            this.orbLifetimeTicks = lifetimeTicks;
            return this;
        }

        public Builder healOnHit(float amount) {
            this.healOnHit = amount;
            return this;
        }

        /**
         * Like every boolean setter here, this can only turn its flag on and no method switches it
         * back off, so a different configuration needs a new builder.
         */
        public Builder explodeOnHit(float damage, float radius) {
            this.explodeOnHit = true;
            this.explosionDamage = damage;
            this.explosionRadius = radius;
            return this;
        }

        public Builder igniteOnHit(int seconds) {
            this.igniteOnHit = true;
            this.igniteSeconds = seconds;
            return this;
        }

        /**
         * There is no companion flag: a crit is described only by these two numbers, which both
         * stay 0 unless this is called.
         */
        public Builder crit(float chance, float bonusDamage) {
            this.critChance = chance;
            this.critBonusDamage = bonusDamage;
            return this;
        }

        public Builder stickyBomb() {
            this.stickyBomb = true;
            return this;
        }

        /**
         * Turns on bouncing and sets its timed explosion in the same call; bounce(60, 8f, 3f), for
         * example, stores 60 ticks, 8 damage and radius 3.
         */
        public Builder bounce(int timedExplodeTicks, float damage, float radius) {
            this.bounceProjectile = true;
            this.timedExplodeTicks = timedExplodeTicks;
            this.timedExplodeDamage = damage;
            this.timedExplodeRadius = radius;
            return this;
        }

        public Builder autoFireWhenHeld() {
            this.autoFireWhenHeld = true;
            return this;
        }

        /**
         * No flag accompanies these values, so the stored numbers alone record whether the bonus
         * was configured; both default to 0.
         */
        public Builder closeRangeBonus(float bonus, float range) {
            this.closeDamageBonus = bonus;
            this.closeDamageRange = range;
            return this;
        }

        public Builder slowness(int ticks, int amplifier) {
            this.slownessTicks = ticks;
            this.slownessAmplifier = amplifier;
            return this;
        }

        public Builder reloadFireWave(float damage, float radius) {
            this.reloadFireWave = true;
            this.reloadWaveDamage = damage;
            this.reloadWaveRadius = radius;
            return this;
        }

        public Builder melee(float damageBonus) {
            this.meleeDamageBonus = damageBonus;
            return this;
        }

        public Builder meleeAttackSpeed(float speedModifier) {
            this.meleeAttackSpeed = speedModifier;
            return this;
        }

        /**
         * Stores the shot count as given, with no flag and no check that it is positive; it stays
         * 0 if this is never called.
         */
        public Builder fireExplosionEvery(int shots, float damage, float radius) {
            this.fireExplosionEveryShots = shots;
            this.fireExplosionDamage = damage;
            this.fireExplosionRadius = radius;
            return this;
        }

        /**
         * May be called repeatedly; each call snapshots the builder's current values into a
         * separate instance.
         */
        public GunSpecial build() {
            return new GunSpecial(this);
        }
    }
}
