/*
 * Fires the mod's guns at zombies and block walls in fresh TestWorld games. It then reads health,
 * effects, entity lists, and the particles and sounds the level records. Together these check
 * plain and special bullets, explosive rounds, sticky bombs, grenades, bouncing cannonballs,
 * homing arrows and damaging orbs. A final test covers the explosion helper they share. Lifetimes
 * and fuses are checked to the tick, so changing any of them by one tick breaks a test.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.BulletEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.ExplosionUtil;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.GrenadeEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.HomingArrowEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.LightOrbEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.LooseCannonballEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.StickyBombEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModBlocks;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ProjectileTest {
    private static boolean sent(TestWorld world, ParticleOptions type) {
        // True if any particle batch recorded since the level was made, or last cleared, used this
        // type.
        return world.level.particles.stream().anyMatch(particles -> particles.type() == type);
    }

    private static void wall(TestWorld world, int z) {
        // Builds a 5-wide, 4-high wall (x from -2 to 2, y from 0 to 3) across the player's line of
        // sight at the given z.
        for (int x = -2; x <= 2; x++) {
            for (int y = 0; y <= 3; y++) world.block(x, y, z, ModBlocks.GUN_RESOURCE_BOX.get());
        }
    }

    @Test
    void aBulletDealsBodyOrHeadDamageEveryRoundLandsAndTheShooterSeesTheHit() {
        TestWorld world = new TestWorld();
        Zombie body = world.zombie(0, 1, 5);
        world.hold(ModItems.AK47);
        world.use();
        // The gun is held for two ticks, then released, and three more ticks let every round
        // arrive. The zombie drops from 20 to 12, 8 in all, while the hit text reads 4.
        world.tick(2);
        world.player.m_21253_();
        world.tick(3);
        assertEquals(12.0F, body.m_21223_());

        // The texts are cleared so only what this render pass adds counts. The alpha bits are
        // masked off before the colour is compared with white.
        DebugRenderer.TEXTS.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack()));
        assertTrue(DebugRenderer.TEXTS.stream().anyMatch(text -> text.text().equals("4") && (text.color() & 0xFFFFFF) == 0xFFFFFF));

        TestWorld head = new TestWorld();
        // This zombie stands one block lower, at y 0, where the same aim hits the head. One click
        // takes 7 (20 to 13).
        Zombie target = head.zombie(0, 0, 5);
        head.hold(ModItems.AK47);
        head.click();
        head.tick(3);
        assertEquals(13.0F, target.m_21223_());
    }

    /** A fresh zombie at (0, 1, z) after one shot of the gun, once the gun is off cooldown. */
    private static Zombie shoot(TestWorld world, RegistryObject<Item> gun, double z) {
        // Waits for the cooldown before spawning so a blocked shot is never fired. tickUntil stops
        // after 200 ticks either way.
        world.tickUntil(() -> !world.player.m_36335_().m_41519_(gun.get()));
        Zombie zombie = world.zombie(0, 1, z);
        // hold() makes a new stack, so every call starts with a full magazine.
        world.hold(gun);
        world.click();
        world.tickUntil(() -> world.all(BulletEntity.class).isEmpty());
        return zombie;
    }

    @Test
    void specialRoundsAddTheirEffectsOnALivingHit() {
        TestWorld world = new TestWorld();
        // The Capper does more damage close up: 17 at distance 5, but 14 at distance 12.
        assertEquals(3.0F, shoot(world, ModItems.CAPPER, 5).m_21223_());
        assertEquals(6.0F, shoot(new TestWorld(), ModItems.CAPPER, 12).m_21223_());

        int crits = 0;
        // Each of the 12 Ambassador shots must either deal 10 or kill outright. Only a range of 3
        // to 9 kills is asserted, not an exact count.
        for (int i = 0; i < 12; i++) {
            float left = shoot(world, ModItems.AMBASSADOR, 5).m_21223_();
            assertTrue(left == 10.0F || left == 0.0F);
            if (left == 0.0F) crits++;
        }
        assertTrue(crits >= 3 && crits <= 9, "crits: " + crits);

        Zombie burning = world.zombie(0, 1, 5);
        world.hold(ModItems.FLARE_GUN);
        world.click();
        world.tickUntil(() -> burning.m_21223_() < 20);
        // Once the flare lands, the zombie burns for 100 ticks.
        assertEquals(100, burning.m_20094_());

        // A hit from Natascha gives f_19597_ for 60 ticks at amplifier 1.
        MobEffectInstance slowness = shoot(world, ModItems.NATASCHA, 5).m_21124_(MobEffects.f_19597_);
        assertEquals(60, slowness.m_19557_());
        assertEquals(1, slowness.m_19564_());

        // Starting from 10 health, a Blutsauger hit heals the shooter by 1.
        world.player.m_21153_(10.0F);
        shoot(world, ModItems.BLUTSAUGER, 5);
        assertEquals(11.0F, world.player.m_21223_());
    }

    @Test
    void aBulletOnABlockSmokesOrExplodesAndEveryTwentiethHuoLongShotCarriesAFireExplosion() {
        TestWorld world = new TestWorld();
        wall(world, 5);
        world.hold(ModItems.AK47);
        world.click();
        world.tick(2);
        // Two ticks after the click the bullet has hit the wall, sent f_123762_ particles, and
        // been removed.
        assertTrue(sent(world, ParticleTypes.f_123762_));
        assertTrue(world.all(BulletEntity.class).isEmpty());

        TestWorld rocket = new TestWorld();
        wall(rocket, 5);
        // The rocket's blast at the wall kills the zombie 2 to the side but not the one 6 to the
        // side. The shooter is unhurt.
        Zombie near = rocket.zombie(2, 0, 3);
        Zombie far = rocket.zombie(6, 0, 3);
        rocket.hold(ModItems.ROCKET_LAUNCHER);
        rocket.click();
        rocket.tick(2);
        assertTrue(sent(rocket, ParticleTypes.f_123812_));
        assertEquals(0.0F, near.m_21223_());
        assertEquals(20.0F, far.m_21223_());
        assertEquals(20.0F, rocket.player.m_21223_());

        TestWorld huoLong = new TestWorld();
        wall(huoLong, 5);
        Zombie side = huoLong.zombie(2, 0, 3);
        ItemStack shooter = huoLong.hold(ModItems.HUO_LONG_SHOOTER);
        // With 18 shots already counted, this click is the nineteenth and carries no explosion.
        // The twentieth then explodes at the wall and takes 6 from the side zombie.
        shooter.m_41784_().m_128405_(GunItem.TAG_SHOTS, 18);
        huoLong.click();
        huoLong.tick(2);
        assertEquals(20.0F, side.m_21223_());
        huoLong.click();
        huoLong.tick(2);
        assertEquals(14.0F, side.m_21223_());

        TestWorld open = new TestWorld();
        ItemStack inTheAir = open.hold(ModItems.HUO_LONG_SHOOTER);
        // Set so the first click is the twentieth shot. In open air, the f_123744_ particles
        // appear only on tick 121, when the bullet is removed.
        inTheAir.m_41784_().m_128405_(GunItem.TAG_SHOTS, 19);
        open.click();
        open.tick(120);
        assertFalse(sent(open, ParticleTypes.f_123744_));
        open.tick(1);
        assertTrue(sent(open, ParticleTypes.f_123744_));
        assertTrue(open.all(BulletEntity.class).isEmpty());
    }

    @Test
    void aStickybombRoundLeavesABombThatExplodesTwentyTicksLater() {
        TestWorld world = new TestWorld();
        Zombie zombie = world.zombie(0, 1, 5);
        world.hold(ModItems.STICKYBOMB_LAUNCHER);
        world.click();
        // The zombie is still untouched when the bomb appears. The bomb survives 19 more ticks and
        // is gone on the twentieth, having killed the zombie but not the shooter.
        world.tickUntil(() -> !world.all(StickyBombEntity.class).isEmpty());
        assertEquals(20.0F, zombie.m_21223_());
        world.tick(19);
        assertEquals(1, world.all(StickyBombEntity.class).size());
        world.tick(1);
        assertTrue(world.all(StickyBombEntity.class).isEmpty());
        assertEquals(0.0F, zombie.m_21223_());
        assertEquals(20.0F, world.player.m_21223_());
    }

    @Test
    void aGrenadeStopsWhereItHitsAndExplodesAtTickOneHundred() {
        TestWorld world = new TestWorld();
        wall(world, 5);
        Zombie zombie = world.zombie(3, 0, 3);
        world.hold(ModItems.GRENADE_LAUNCHER);
        world.click();
        // After three ticks the grenade has stopped at the wall. It keeps exactly that position
        // through tick 99, and on tick 100 it explodes.
        world.tick(3);
        GrenadeEntity grenade = world.all(GrenadeEntity.class).get(0);
        Vec3 stopped = grenade.m_20182_();
        world.tick(96);
        assertEquals(stopped.toString(), grenade.m_20182_().toString());
        assertEquals(20.0F, zombie.m_21223_());
        world.tick(1);
        assertTrue(world.all(GrenadeEntity.class).isEmpty());
        assertEquals(0.0F, zombie.m_21223_());
    }

    @Test
    void looseCannonballsBounceOffBlocksHurtOthersThanTheirThrowerAndExpire() {
        TestWorld world = new TestWorld();
        wall(world, 5);
        world.hold(ModItems.LOOSE_CANNON);
        world.click();
        List<LooseCannonballEntity> balls = world.all(LooseCannonballEntity.class);
        // All three balls exist right after the click, before any tick.
        assertEquals(3, balls.size());
        world.tick(1);
        double before = balls.get(0).m_20184_().m_82553_();
        world.tick(1);
        Vec3 after = balls.get(0).m_20184_();
        assertTrue(after.f_82481_ < 0);
        // Across the bounce the z velocity turns negative and the speed is scaled by 2/3 and then
        // 0.99. For example, 0.9 before gives 0.594 after, within 0.01.
        assertEquals(before * 2.0 / 3.0 * 0.99, after.m_82553_(), 0.01);
        // All three balls remain after 399 ticks with the thrower unhurt. Tick 400 removes them.
        world.tick(397);
        assertEquals(3, world.all(LooseCannonballEntity.class).size());
        assertEquals(20.0F, world.player.m_21223_());
        world.tick(1);
        assertTrue(world.all(LooseCannonballEntity.class).isEmpty());

        TestWorld hit = new TestWorld();
        Zombie zombie = hit.zombie(0, 1, 4);
        hit.hold(ModItems.LOOSE_CANNON);
        hit.click();
        hit.tick(3);
        float dealt = 20.0F - zombie.m_21223_();
        // Any number of the three balls may hit, so only a positive multiple of 6 is required.
        assertTrue(dealt > 0 && dealt % 6 == 0, "dealt " + dealt);
    }

    @Test
    void theHuntsmanArrowHomesOnTheNearestTargetAndHitsForSpeedTimesBaseDamage() {
        TestWorld world = new TestWorld();
        Zombie aside = world.zombie(3, 0, 6);
        world.hold(ModItems.HUNTSMAN);
        world.click();
        HomingArrowEntity arrow = world.all(HomingArrowEntity.class).get(0);
        // The arrow's base damage is 27.0.
        assertEquals(27.0, arrow.m_36789_());
        // A zombie 3 to the side and 6 ahead is reached within 12 ticks, so the arrow turns off
        // its launch line.
        world.tick(12);
        assertTrue(arrow.m_213877_());
        assertEquals(0.0F, aside.m_21223_());

        TestWorld near = new TestWorld();
        Zombie left = near.zombie(-4, 0, 3);
        near.hold(ModItems.HUNTSMAN);
        near.click();
        HomingArrowEntity turning = near.all(HomingArrowEntity.class).get(0);
        // A zombie at (-4, 0, 3), on the other side, is reached within 8 ticks.
        near.tick(8);
        assertTrue(turning.m_213877_());
        assertEquals(0.0F, left.m_21223_());
    }

    @Test
    void orbsHurtEveryLivingEntityNearTheirPathEachTickButTheirOwnerAndThenExpire() {
        TestWorld world = new TestWorld();
        Zombie near = world.zombie(2, 0, 4);
        Zombie far = world.zombie(4.5, 0, 4);
        world.hold(ModItems.SHORT_CIRCUIT);
        world.click();
        LightOrbEntity orb = world.all(LightOrbEntity.class).get(0);
        assertEquals(ModEntities.LIGHT_ORB.get(), orb.m_6095_());
        List<Float> nearHealth = new ArrayList<>();
        // Health is recorded after each tick: untouched for three ticks, then 4 lost per tick
        // until the zombie dies on the eighth.
        for (int tick = 0; tick < 8; tick++) {
            world.tick(1);
            nearHealth.add(near.m_21223_());
        }
        assertEquals(List.of(20.0F, 20.0F, 20.0F, 16.0F, 12.0F, 8.0F, 4.0F, 0.0F), nearHealth);
        assertEquals(20.0F, far.m_21223_());
        assertEquals(20.0F, world.player.m_21223_());
        // The orb is still present after 200 ticks and removed on tick 201.
        world.tick(192);
        assertFalse(orb.m_213877_());
        world.tick(1);
        assertTrue(orb.m_213877_());

        TestWorld nature = new TestWorld();
        Zombie close = nature.zombie(1, 0, 4);
        Zombie aside = nature.zombie(2, 0, 4);
        nature.hold(ModItems.FORCE_A_NATURE);
        nature.click();
        // This orb is the same class as the light orb but has its own entity type.
        assertEquals(ModEntities.FORCE_OF_NATURE_ORB.get(), nature.all(LightOrbEntity.class).get(0).m_6095_());
        // It takes 8 from the zombie 1 to the side and leaves the one 2 to the side alone, though
        // the light orb reached that distance.
        nature.tick(8);
        assertEquals(12.0F, close.m_21223_());
        assertEquals(20.0F, aside.m_21223_());
    }

    @Test
    void anExplosionHurtsOnlyWithinItsRadiusNeverItsAttackerBackToBackAndWithoutDamageOnlyShows() {
        TestWorld world = new TestWorld();
        // The centre is the origin and the radius is 3.0, so 2.9 is inside and 3.1 outside. The
        // attacker stands 1 away.
        Zombie inside = world.zombie(2.9, 0, 0);
        Zombie outside = world.zombie(3.1, 0, 0);
        Zombie attacker = world.zombie(0, 0, 1);
        ExplosionUtil.explode(world.level, Vec3.f_82478_, 5.0F, 3.0F, attacker);
        // Every victim inside loses 5.0, including the player at the centre. The attacker loses
        // nothing and is recorded as the source of the damage.
        assertEquals(15.0F, inside.m_21223_());
        assertEquals(20.0F, outside.m_21223_());
        assertEquals(20.0F, attacker.m_21223_());
        assertEquals(15.0F, world.player.m_21223_());
        assertSame(attacker, inside.m_21225_().m_7639_());
        // A second blast right after takes another 5, leaving 10.
        ExplosionUtil.explode(world.level, Vec3.f_82478_, 5.0F, 3.0F, attacker);
        assertEquals(10.0F, inside.m_21223_());

        world.level.particles.clear();
        // With 0.0 damage and no attacker nothing is hurt, yet the f_123812_ particles and the
        // f_11913_ sound still come.
        ExplosionUtil.explode(world.level, Vec3.f_82478_, 0.0F, 3.0F, null);
        assertEquals(10.0F, inside.m_21223_());
        assertTrue(sent(world, ParticleTypes.f_123812_));
        assertNotEquals(0, world.level.sounds.stream().filter(sound -> sound.sound() == SoundEvents.f_11913_).count());
    }
}
