/*
 * Turns a GunData into a usable item whose magazine count, reload countdown, remaining burst shots
 * and fire-explosion shot counter all live in the stack's NBT. Right-click picks a path:
 * sneak-reload, scope, full-auto, burst or semi-auto. Releasing right-click fires non-auto scoped
 * guns, and the per-tick inventory callback finishes reloads, continues bursts and keeps auto fire
 * going. Every shot passes through attemptFire, which spends one round, advances the shot counter
 * and sends the shot to a spawner chosen by the special's projectile kind. The player's item
 * cooldown is the shared rate limit that each firing path checks and then sets, and all firing and
 * reloading run only on the server.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.item;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.BulletEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.ExplosionUtil;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.GrenadeEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.HomingArrowEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.LightOrbEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.LooseCannonballEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Generic gun item. Fire modes:
 * <ul>
 *   <li><b>Semi-auto</b> – one shot per right-click ({@code burstSize == 0 && !autoFire}).</li>
 *   <li><b>Burst</b> – several shots per right-click ({@code burstSize > 0}).</li>
 *   <li><b>Full-auto</b> – continuous fire while the item is in use ({@code autoFire}).</li>
 * </ul>
 */
public class GunItem extends Item {

    /**
     * TAG_AMMO holds rounds left in the magazine, TAG_RELOAD the ticks left until the reload
     * finishes (removed when done), and TAG_BURST the shots still owed by the current burst.
     */
    public static final String TAG_AMMO = "gibm_ammo";
    public static final String TAG_RELOAD = "gibm_reload";
    public static final String TAG_BURST = "gibm_burst";
    /** Counts shots fired since the last fire explosion. */
    public static final String TAG_SHOTS = "gibm_shots";

    public static final float BULLET_SPEED = 3.0F;
    /**
     * Ticks right-click must be held before a shot counts as scoped. On release this selects
     * aimedSpread over hipSpread, and for scoped full-auto it is also when spraying begins.
     */
    public static final int SCOPE_THRESHOLD_TICKS = 8;

    /** Fixed modifier UUIDs so attribute modifiers replace rather than stack. */
    private static final UUID MELEE_DAMAGE_UUID =
            UUID.fromString("cb3f55d3-645c-4f38-a497-9c13a33db5cf");
    private static final UUID MELEE_SPEED_UUID =
            UUID.fromString("fa233e1c-4180-4865-b01b-bcce9785aca3");

    private final GunData data;

    public GunItem(GunData data) {
        // One gun per stack, so its NBT state belongs to a single gun. The 1200 durability points
        // are spent one per reload by startReload.
        super(new Properties().m_41487_(1).m_41503_(1200));
        this.data = data;
    }

    public GunData getData() {
        return data;
    }

    /** Adds melee damage and attack speed in the main hand for guns with a melee bonus. */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Any slot other than the main hand, or a gun with no positive melee bonus, keeps the base
        // item's modifiers.
        if (slot != EquipmentSlot.MAINHAND
                || data.special().meleeDamageBonus() <= 0F) {
            return super.m_7167_(slot);
        }
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_,
                new AttributeModifier(MELEE_DAMAGE_UUID, "Weapon modifier",
                        data.special().meleeDamageBonus(), AttributeModifier.Operation.ADDITION));
        // meleeAttackSpeed is added as-is to the player's attack speed, under its own fixed UUID.
        builder.put(Attributes.f_22283_,
                new AttributeModifier(MELEE_SPEED_UUID, "Weapon modifier",
                        data.special().meleeAttackSpeed(), AttributeModifier.Operation.ADDITION));
        return builder.build();
    }

    // ---------------------------------------------------------------- NBT helpers

    public int getAmmo(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A missing tag or key reads as 0, so a freshly made gun starts empty and its first
        // right-click starts a reload.
        return tag != null && tag.m_128441_(TAG_AMMO) ? tag.m_128451_(TAG_AMMO) : 0;
    }

    public void setAmmo(ItemStack stack, int ammo) {
        // Creates the tag if absent and clamps negative values to 0.
        stack.m_41784_().m_128405_(TAG_AMMO, Math.max(0, ammo));
    }

    public boolean isReloading(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A reload counts as running only while a positive countdown is stored; the inventory tick
        // removes the key when it reaches zero.
        return tag != null && tag.m_128441_(TAG_RELOAD) && tag.m_128451_(TAG_RELOAD) > 0;
    }

    // ---------------------------------------------------------------- use / charge

    @Nonnull
    @Override
    public UseAnim m_6164_(@Nonnull ItemStack stack) {
        return data.hasScope() ? UseAnim.SPYGLASS : UseAnim.NONE;
    }

    @Override
    public int m_8105_(@Nonnull ItemStack stack) {
        // A very long use duration keeps holding from ever ending use on its own. Hold time is
        // measured elsewhere as this value minus the remaining use ticks.
        return 72000;
    }

    @Nonnull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Sneak plus right-click always asks for a reload, and startReload ignores the request if
        // one is already running.
        if (player.m_6144_()) {
            if (!level.f_46443_) startReload(stack, level, player);
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        if (isReloading(stack)) return InteractionResultHolder.m_19098_(stack);
        // An empty magazine starts a reload instead of firing, even without sneaking.
        if (getAmmo(stack) <= 0) {
            if (!level.f_46443_) startReload(stack, level, player);
            return InteractionResultHolder.m_19100_(stack);
        }

        // The item cooldown enforces fireIntervalTicks between shots.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (data.hasScope()) {
            // Enter the scope immediately.
            player.m_6672_(hand);
            if (!level.f_46443_ && data.autoFire()) {
                // Scoped full-auto fires its first round right away.
                attemptFire(stack, level, player, hand, false);
                player.m_36335_().m_41524_(this, data.fireIntervalTicks());
            }
            // Other scoped guns fire on release, where the hold time decides the spread.
            return InteractionResultHolder.m_19096_(stack);
        }

        if (data.autoFire()) {
            // Hold-to-fire: later rounds come from the held-item tick while the item is in use.
            player.m_6672_(hand);
            if (!level.f_46443_) {
                attemptFire(stack, level, player, hand, false); // fire the first round here
                player.m_36335_().m_41524_(this, data.fireIntervalTicks());
            }
            return InteractionResultHolder.m_19096_(stack);
        }

        // Example with burstSize 3: one round fires now, TAG_BURST is set to 2 and a 1-tick
        // cooldown is applied. The inventory tick then fires the second round (tag 1) and the
        // third (tag removed), after which the full fireIntervalTicks cooldown applies.
        if (data.burstSize() > 0) {
            CompoundTag tag = stack.m_41783_();
            // A burst that is still running blocks starting another one.
            if (tag != null && tag.m_128441_(TAG_BURST) && tag.m_128451_(TAG_BURST) > 0) {
                return InteractionResultHolder.m_19098_(stack); // already bursting
            }
            if (!level.f_46443_) {
                attemptFire(stack, level, player, hand, false);
                stack.m_41784_().m_128405_(TAG_BURST, data.burstSize() - 1);
                player.m_36335_().m_41524_(this, 1); // round 2 on a short delay
            }
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        // Semi-auto: one shot per click.
        if (!level.f_46443_) {
            attemptFire(stack, level, player, hand, false);
            player.m_36335_().m_41524_(this, data.fireIntervalTicks());
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /** Right-click released: non-auto scoped guns fire here, aimed if held long enough. */
    @Override
    public void m_5551_(@Nonnull ItemStack stack, @Nonnull Level level, @Nonnull LivingEntity entity, int timeCharged) {
        // Only scoped guns without auto fire use the release path; the others already fired on
        // click or fire from the tick.
        if (level.f_46443_ || !(entity instanceof Player player)) return;
        if (!data.hasScope() || data.autoFire()) return;
        if (isReloading(stack)) return;

        if (getAmmo(stack) <= 0) {
            startReload(stack, level, player);
            return;
        }
        if (player.m_36335_().m_41519_(this)) return;

        // timeCharged is the remaining use time, so held is the number of ticks held. Example:
        // released after 10 ticks gives 72000 - 71990 = 10, which is at least 8, so the shot is
        // aimed. Released after 5 ticks, it uses hipSpread.
        int held = this.m_8105_(stack) - timeCharged;
        boolean scoped = held >= SCOPE_THRESHOLD_TICKS;
        attemptFire(stack, level, player, player.m_7655_(), scoped);
        player.m_36335_().m_41524_(this, data.fireIntervalTicks());
    }

    /**
     * Drives reload completion, bursts and continuous fire while the gun is held.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_ || !(entity instanceof Player player)) return;

        // Advance reload timer.
        CompoundTag tag = stack.m_41783_();
        // The countdown runs before the in-hand check, so a reload keeps progressing while the gun
        // sits in any inventory slot. Example: reloadTicks 40 refills the magazine on the 40th
        // tick after the reload started.
        if (tag != null && tag.m_128441_(TAG_RELOAD)) {
            int left = tag.m_128451_(TAG_RELOAD) - 1;
            if (left <= 0) {
                tag.m_128473_(TAG_RELOAD);
                // The magazine is refilled to full whatever was left in it; the reload cost
                // exactly one ammo item.
                setAmmo(stack, data.magazineSize());
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12088_, SoundSource.PLAYERS, 0.4F, 1.1F);
            } else {
                tag.m_128405_(TAG_RELOAD, left);
            }
        }

        // Guard: held-only effects (auto-fire, bursts, use-duration) below.
        boolean inHand = isSelected || player.m_21205_() == stack || player.m_21206_() == stack;
        if (!inHand) return;

        // Guns that fire on their own whenever they are held.
        if (data.special().autoFireWhenHeld() && !isReloading(stack)
                && !player.m_36335_().m_41519_(this)) {
            if (getAmmo(stack) <= 0) {
                startReload(stack, level, player);
            } else {
                attemptFire(stack, level, player, getHand(player, stack), false);
                player.m_36335_().m_41524_(this, data.fireIntervalTicks());
            }
        }

        // Continue an in-progress burst.
        if (tag != null && tag.m_128441_(TAG_BURST)) {
            int burst = tag.m_128451_(TAG_BURST);
            if (burst > 0 && !player.m_36335_().m_41519_(this)) {
                if (getAmmo(stack) <= 0) {
                    tag.m_128473_(TAG_BURST);
                    startReload(stack, level, player);
                } else {
                    attemptFire(stack, level, player, getHand(player, stack), false);
                    if (--burst <= 0) {
                        tag.m_128473_(TAG_BURST);
                        player.m_36335_().m_41524_(this, data.fireIntervalTicks());
                    } else {
                        tag.m_128405_(TAG_BURST, burst);
                        player.m_36335_().m_41524_(this, 1);
                    }
                }
            }
        }

        // Full-auto: keep firing while right-click is held.
        // Scoped full-auto only sprays once scoped in.
        if (data.hasScope() && !data.autoFire()) return;
        // Continuous fire needs this exact stack to be the one currently in use, meaning
        // right-click is still held on it.
        if (!player.m_6117_() || player.m_21211_() != stack) return;
        if (isReloading(stack)) return;
        if (getAmmo(stack) <= 0) {
            startReload(stack, level, player);
            // The player's item use is stopped after starting the reload.
            player.m_5810_();
            return;
        }
        if (data.hasScope()) {
            // Same hold-time measure as on release, using the player's remaining use ticks.
            int held = this.m_8105_(stack) - player.m_21212_();
            if (held < SCOPE_THRESHOLD_TICKS) return; // not yet scoped-in → no full-auto spray
        }
        if (!player.m_36335_().m_41519_(this)) {
            // Scoped full-auto passes true, so its sprayed rounds use aimedSpread.
            attemptFire(stack, level, player, player.m_7655_(), data.hasScope());
            player.m_36335_().m_41524_(this, data.fireIntervalTicks());
        }
    }

    private static InteractionHand getHand(Player player, ItemStack stack) {
        // Picks the hand by stack identity, and any stack that is not the main-hand one is treated
        // as the off hand.
        return player.m_21205_() == stack ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    // ---------------------------------------------------------------- firing

    private void attemptFire(ItemStack stack, Level level, Player player, InteractionHand hand, boolean scoped) {
        if (getAmmo(stack) <= 0) return;

        setAmmo(stack, getAmmo(stack) - 1);

        // Count this shot for fire-explosion cadence.
        boolean fireExplosion = false;
        // Example with fireExplosionEveryShots 5: shots 1 to 4 store counts 1 to 4, and the fifth
        // stores 0 and flags the shot. Only the bullet path uses the flag, though the counter
        // advances for every projectile kind.
        if (data.special().fireExplosionEveryShots() > 0) {
            CompoundTag shotTag = stack.m_41784_();
            int count = shotTag.m_128451_(TAG_SHOTS) + 1;
            if (count >= data.special().fireExplosionEveryShots()) {
                count = 0;
                fireExplosion = true;
            }
            shotTag.m_128405_(TAG_SHOTS, count);
        }

        // Route the shot by projectile kind.
        switch (data.special().projectileKind()) {
            case LOOSE_CANNONBALL -> spawnCannonball(level, player);
            case GRENADE -> spawnGrenade(level, player);
            case LIGHT_ORB -> spawnOrb(level, player, ModEntities.LIGHT_ORB.get(), data.special());
            case NATURE_ORB -> spawnOrb(level, player, ModEntities.FORCE_OF_NATURE_ORB.get(), data.special());
            case HOMING_ARROW -> spawnHomingArrow(level, player);
            // Any kind not listed above, including plain bullets, goes through fireBullets.
            default -> fireBullets(level, player, scoped, fireExplosion);
        }

        // The shot sound plays once per call, however many pellets or projectiles were spawned.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11847_, SoundSource.PLAYERS, 0.7F, 1.0F);
    }

    /** Fires bullets, or a cone of pellets for shotguns. */
    private void fireBullets(Level level, Player player, boolean scoped, boolean fireExplosion) {
        int pellets = data.pellets();
        float speed = data.special().bulletSpeed();
        if (data.isShotgun()) {
            // atan turns the spread value into a cone half-angle in radians. Example: hipSpread
            // 0.1 gives about 0.0997 rad, roughly 5.7 degrees.
            float coneHalfAngle = (float) Math.atan(data.hipSpread());
            for (int i = 0; i < pellets; i++) {
                BulletEntity pellet = spawnBullet(level, player, fireExplosion);
                // Every pellet carries the fire explosion when this shot is flagged.
                shootShotgunPellet(pellet, level, player, coneHalfAngle, speed);
                level.m_7967_(pellet);
            }
        } else {
            // Non-shotgun guns hand their spread to the vanilla inaccuracy parameter rather than
            // building a cone.
            float inaccuracy = computeSpread(scoped);
            for (int i = 0; i < pellets; i++) {
                BulletEntity bullet = spawnBullet(level, player, fireExplosion);
                bullet.m_37251_(player, player.m_146909_(), player.m_146908_(),
                        0.0F, speed, inaccuracy);
                level.m_7967_(bullet);
            }
        }
    }

    /** Loose cannonballs, spread in a cone like shotgun pellets. */
    private void spawnCannonball(Level level, Player player) {
        float speed = data.special().bulletSpeed();
        float coneHalfAngle = (float) Math.atan(data.hipSpread());
        // At least one cannonball launches even when pellets is 0.
        int pellets = Math.max(1, data.pellets());
        for (int i = 0; i < pellets; i++) {
            LooseCannonballEntity ball = new LooseCannonballEntity(level, player);
            shootShotgunPellet(ball, level, player, coneHalfAngle, speed);
            level.m_7967_(ball);
        }
    }

    /** Throws a grenade along the player's look. */
    private void spawnGrenade(Level level, Player player) {
        GrenadeEntity g = new GrenadeEntity(level, player);
        // Zero inaccuracy, so the grenade follows the look direction exactly.
        g.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, data.special().bulletSpeed(), 0.0F);
        level.m_7967_(g);
    }

    /** Launches a damage orb (light or force-of-nature) from eye height along the player's look. */
    private void spawnOrb(Level level, Player player,
                          EntityType<LightOrbEntity> type, GunSpecial s) {
        LightOrbEntity orb = new LightOrbEntity(type, level);
        // Velocity is set directly to look times speed, so the orb gets no random spread and none
        // of the shooter's motion.
        orb.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
        orb.configure(s.orbRadius(), s.orbDamage(), s.orbColor(), s.orbLifetimeTicks(), player);
        Vec3 look = player.m_20154_().m_82490_(s.bulletSpeed());
        orb.m_20256_(look);
        level.m_7967_(orb);
    }

    /** Fires a homing arrow; its base damage is divided by the launch speed. */
    private void spawnHomingArrow(Level level, Player player) {
        float speed = data.special().bulletSpeed();
        HomingArrowEntity arrow = new HomingArrowEntity(level, player);
        arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, speed, 0.0F);
        // Example: bodyDamage 12 at speed 3 gives base damage 4. The 0.1 floor keeps a zero or
        // tiny speed from dividing by zero or inflating the value.
        arrow.m_36781_(data.bodyDamage() / Math.max(0.1F, speed));
        level.m_7967_(arrow);
    }

    private BulletEntity spawnBullet(Level level, Player player, boolean fireExplosion) {
        BulletEntity bullet = new BulletEntity(level, player);
        // Gives the projectile the bullet item as its displayed stack.
        bullet.m_37446_(new ItemStack(ModItems.BULLET.get()));
        bullet.setBaseDamage(data.bodyDamage());
        bullet.setHeadDamage(data.headDamage());
        bullet.setSpecial(data.special());
        if (fireExplosion) {
            bullet.setFireExplosion(data.special().fireExplosionDamage(), data.special().fireExplosionRadius());
        }
        return bullet;
    }

    private static final Vec3 UP = new Vec3(0, 1, 0);

    private void shootShotgunPellet(ThrowableItemProjectile projectile, Level level, Player player,
                                    float coneHalfAngle, float speed) {
        Vec3 aim = player.m_20154_();
        Vec3 cross = aim.m_82537_(UP);
        // When aiming straight up or down the cross product is near zero, so the world x axis
        // stands in for the right vector.
        Vec3 right = cross.m_82556_() < 1.0E-6 ? new Vec3(1, 0, 0) : cross.m_82541_();
        // Perpendicular to both aim and right, so the yaw and pitch offsets act on independent
        // axes.
        Vec3 up = right.m_82537_(aim).m_82541_();

        // Uniform random point inside the cone's circular cross-section.
        float r = coneHalfAngle * (float) Math.sqrt(level.f_46441_.m_188501_());
        float a = level.f_46441_.m_188501_() * (float) (Math.PI * 2);
        double yawOff = r * Math.cos(a);
        double pitchOff = r * Math.sin(a);

        // Adding tangent-scaled offsets to the unit aim, then normalising, turns each offset back
        // into that angle. Example: a 0.1 rad yaw offset adds right times about 0.1003, giving
        // about 5.7 degrees off-axis.
        Vec3 dir = aim.m_82549_(right.m_82490_(Math.tan(yawOff))
                .m_82549_(up.m_82490_(Math.tan(pitchOff))))
                .m_82541_();
        // Zero inaccuracy here, because the cone has already set the spread.
        projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, speed, 0.0F);
        Vec3 shooterMotion = player.m_20184_();
        // The shooter's motion is added on top, but its vertical part only while airborne, so a
        // grounded player's vertical motion does not tilt the pellets.
        projectile.m_20256_(projectile.m_20184_().m_82520_(shooterMotion.f_82479_, player.m_20096_() ? 0 : shooterMotion.f_82480_, shooterMotion.f_82481_));
    }

    private float computeSpread(boolean scoped) {
        // Guns without a scope always use hipSpread.
        if (data.hasScope()) return scoped ? data.aimedSpread() : data.hipSpread();
        return data.hipSpread();
    }

    // ---------------------------------------------------------------- reload

    private void startReload(ItemStack stack, Level level, Player player) {
        if (isReloading(stack)) return;
        int ammoSlot = findAmmo(player);
        // With no ammo item anywhere, only a sound plays and nothing is consumed.
        if (ammoSlot < 0) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12019_, SoundSource.PLAYERS, 0.3F, 0.6F);
            return;
        }
        // Each reload costs one durability; a gun that breaks is destroyed without using ammo.
        if (stack.m_220157_(1, level.f_46441_, null)) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12018_, SoundSource.PLAYERS, 0.8F, 1.0F);
            stack.m_41774_(1);
            return;
        }
        // Takes one item from the first ammo slot found; the countdown then refills the magazine
        // when it expires.
        player.m_150109_().m_8020_(ammoSlot).m_41774_(1);
        stack.m_41784_().m_128405_(TAG_RELOAD, data.reloadTicks());

        GunSpecial s = data.special();
        if (s.reloadFireWave()) {
            Vec3 pos = player.m_20182_();
            // Guns with a reload fire wave damage around the player at the moment the reload
            // starts.
            ExplosionUtil.fireWave(level, pos, s.reloadWaveDamage(), s.reloadWaveRadius(), player);
        }
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11676_, SoundSource.PLAYERS, 0.5F, 1.1F);
    }

    private static int findAmmo(Player player) {
        Inventory inv = player.m_150109_();
        // Scans slots in index order and returns the first match. Any AmmoItem counts for any gun,
        // and -1 means none was found.
        for (int i = 0; i < inv.m_6643_(); i++) {
            if (inv.m_8020_(i).m_41720_() instanceof AmmoItem) return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- ammo bar & tooltip

    @Override
    public boolean m_142522_(@Nonnull ItemStack stack) {
        return true; // always show the bar, used for ammo
    }

    @Override
    public int m_142158_(@Nonnull ItemStack stack) {
        // The bar is 13 pixels wide at full. Example: 15 of 30 rounds gives 6.5, which rounds to
        // 7.
        return Math.round(13.0F * getAmmo(stack) / data.magazineSize());
    }

    @Override
    public int m_142159_(@Nonnull ItemStack stack) {
        float pct = getAmmo(stack) / (float) data.magazineSize();
        // Green above half full, yellow above a quarter, red otherwise. Example: 8 of 30 is about
        // 0.27, so yellow.
        if (pct > 0.5F) return 0x55FF55;
        if (pct > 0.25F) return 0xFFFF55;
        return 0xFF5555;
    }

    @Override
    public void m_7373_(@Nonnull ItemStack stack, @Nullable Level level,
                        @Nonnull List<Component> tooltip, @Nonnull TooltipFlag flag) {
        int ammo = getAmmo(stack);
        tooltip.add(key("gun.ammo", ammo, data.magazineSize()));
        if (isReloading(stack)) {
            tooltip.add(key("gun.reloading"));
        }
        tooltip.add(key("gun.damage", format(data.bodyDamage()), format(data.headDamage())));
        // Remaining durability is maximum damage minus damage taken.
        int dura = stack.m_41776_() - stack.m_41773_();
        tooltip.add(key("gun.durability", dura, stack.m_41776_()));
        if (data.hasScope()) tooltip.add(key("gun.scoped"));
        if (data.isShotgun()) tooltip.add(key("gun.shotgun", data.pellets()));
        if (data.hasScope()) tooltip.add(key("gun.scope_hint"));

        if (data.burstSize() > 0) {
            tooltip.add(key("gun.fire_mode.burst", data.burstSize()));
        } else if (data.autoFire()) {
            tooltip.add(key("gun.fire_mode.auto"));
        } else {
            tooltip.add(key("gun.fire_mode.semi"));
        }

        tooltip.add(key("gun.hint.fire"));
        tooltip.add(key("gun.hint.reload"));
        tooltip.add(key("gun.hint.ammo"));
    }

    private static Component key(String suffix, Object... args) {
        // Builds a translatable component, with the given arguments, under the mod's tooltip key
        // prefix.
        return Component.m_237110_("tooltip.guns_in_bloxd_mod_1787803632." + suffix, args);
    }

    private static String format(float v) {
        // Whole numbers print without a decimal part: 20.0 becomes "20", while 7.5 stays "7.5".
        return v == Math.floor(v) ? String.valueOf((int) v) : String.valueOf(v);
    }
}
