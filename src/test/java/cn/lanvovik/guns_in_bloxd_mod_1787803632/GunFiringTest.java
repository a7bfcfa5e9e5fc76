/*
 * Drives guns through TestWorld by holding one, calling use or the release, and stepping ticks. It
 * then reads back magazine counts, bullet entities, inventory slots and stack damage. Each firing
 * mode's timing is checked to the tick. Reload is checked for where its ammo comes from, its
 * durability cost and how long it takes to fill. The last tests only load the mod and call the
 * item's bar, tooltip and attribute methods directly.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.BulletEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class GunFiringTest {
    /**
     * Casts the registered item, so any item passed here must be a GunItem or the cast throws.
     */
    private static GunItem gun(RegistryObject<Item> item) {
        return (GunItem) item.get();
    }

    @Test
    void semiAutoFiresOneRoundAlongTheLookThenCoolsDownForItsInterval() {
        TestWorld world = new TestWorld();
        world.player.m_146922_(90.0F);
        ItemStack m1911 = world.hold(ModItems.M1911);
        world.use();
        List<BulletEntity> bullets = world.all(BulletEntity.class);
        assertEquals(1, bullets.size());
        Vec3 direction = bullets.get(0).m_20184_().m_82541_();
        // The bullet's unit velocity must lie within 0.05 of the vector m_20154_ returns. The
        // message prints the direction on failure.
        assertTrue(direction.m_82554_(world.player.m_20154_()) < 0.05, direction.toString());
        // hold() filled the magazine, so one round gone leaving 15 means the M1911 holds 16.
        assertEquals(15, gun(ModItems.M1911).getAmmo(m1911));
        // Five ticks after the shot a use is refused. Six ticks after it, the next round goes and
        // the count drops to 14, so the interval is six ticks.
        world.tick(5);
        world.use();
        assertEquals(15, gun(ModItems.M1911).getAmmo(m1911));
        world.tick(1);
        world.use();
        assertEquals(14, gun(ModItems.M1911).getAmmo(m1911));
    }

    @Test
    void burstFiresItsRoundsOneATickThenTheFullCooldown() {
        TestWorld world = new TestWorld();
        ItemStack block19 = world.hold(ModItems.BLOCK19);
        world.use();
        world.tick(1);
        world.use();
        // One use plus one tick already leaves two bullets in the level.
        assertEquals(2, world.all(BulletEntity.class).size());
        world.tick(2);
        // Three ticks after the first use the burst is over, and the magazine stands at 20.
        assertEquals(20, gun(ModItems.BLOCK19).getAmmo(block19));
        // Ten ticks after the first use a use is refused. Eleven after it the next round fires and
        // takes the count to 19.
        world.tick(7);
        world.use();
        assertEquals(20, gun(ModItems.BLOCK19).getAmmo(block19));
        world.tick(1);
        world.use();
        assertEquals(19, gun(ModItems.BLOCK19).getAmmo(block19));
    }

    @Test
    void fullAutoFiresEveryIntervalWhileHeldAndRunningDryReloadsAndStopsTheUse() {
        TestWorld world = new TestWorld();
        // The single round in slot 5 is what the dry magazine later reloads from.
        world.giveAmmo(5, 1);
        ItemStack ak = world.hold(ModItems.AK47);
        world.use();
        world.tick(5);
        // One use and five ticks, with no further use, fire three of the 30 rounds hold() loaded.
        assertEquals(27, gun(ModItems.AK47).getAmmo(ak));
        // m_21253_ is the release, as click() shows. After it, four more ticks fire nothing.
        world.player.m_21253_();
        world.tick(4);
        assertEquals(27, gun(ModItems.AK47).getAmmo(ak));

        gun(ModItems.AK47).setAmmo(ak, 1);
        world.use();
        world.tick(2);
        // Two ticks after the last round the gun is reloading and m_6117_ reads false. Slot 5 is
        // also empty, so the reload took its only round.
        assertTrue(gun(ModItems.AK47).isReloading(ak));
        assertFalse(world.player.m_6117_());
        assertTrue(world.player.m_150109_().m_8020_(5).m_41619_());
    }

    /** How far the newest bullet flies off the look direction, after a scoped use held for some ticks. */
    private static double scopedDeviation(int heldTicks) {
        TestWorld world = new TestWorld();
        world.hold(ModItems.AWP);
        world.use();
        world.tick(heldTicks);
        // Nothing leaves while the scope is held; the release alone fires exactly one bullet.
        assertTrue(world.all(BulletEntity.class).isEmpty());
        world.player.m_21253_();
        List<BulletEntity> bullets = world.all(BulletEntity.class);
        assertEquals(1, bullets.size());
        // This is the distance between unit vectors: 0 is dead on, and 2 is the largest possible.
        return bullets.get(0).m_20184_().m_82541_().m_82554_(world.player.m_20154_());
    }

    @Test
    void scopedGunsFireOnReleaseAimedOnlyAfterEightTicksAndScopedAutoSpraysOnlyThen() {
        // Released after seven ticks, the shot must stray more than ten times as far as after
        // eight.
        assertTrue(scopedDeviation(7) > 10 * scopedDeviation(8));

        TestWorld world = new TestWorld();
        world.hold(ModItems.VSR);
        world.use();
        // The VSR fires with the use still held once eight ticks pass, and fires again within two
        // more ticks.
        world.tick(8);
        assertEquals(1, world.all(BulletEntity.class).size());
        world.tick(2);
        assertTrue(world.all(BulletEntity.class).size() > 1);
    }

    @Test
    void aGunThatFiresWhileHeldFiresWithoutAUseAndReloadsItselfWhenEmpty() {
        TestWorld world = new TestWorld();
        world.giveAmmo(3, 2);
        ItemStack smg = world.hold(ModItems.SMG);
        // No use is called at all: three ticks with the SMG in the hand give three bullets.
        world.tick(3);
        assertEquals(3, world.all(BulletEntity.class).size());
        // Emptying the magazine by hand is enough. The next tick starts a reload, and slot 3 drops
        // from 2 to 1.
        gun(ModItems.SMG).setAmmo(smg, 0);
        world.tick(1);
        assertTrue(gun(ModItems.SMG).isReloading(smg));
        assertEquals(1, world.player.m_150109_().m_8020_(3).m_41613_());
    }

    @Test
    void aShotgunPutsAllItsPelletsIntoTheLevelForOneRound() {
        TestWorld world = new TestWorld();
        ItemStack doubleBarrel = world.hold(ModItems.DOUBLE_BARREL);
        world.use();
        // One use spawns ten pellets, yet the magazine (2 from hold()) drops by only one.
        assertEquals(10, world.all(BulletEntity.class).size());
        assertEquals(1, gun(ModItems.DOUBLE_BARREL).getAmmo(doubleBarrel));
    }

    @Test
    void reloadTakesOneAmmoFromTheLowestSlotCostsDurabilityAndFillsTheMagazineInTime() {
        TestWorld world = new TestWorld();
        GunItem ak47 = gun(ModItems.AK47);
        // Ammo is placed in slots 7 and 3. The reload must take from slot 3, the lower index, even
        // though slot 7 was filled first.
        world.giveAmmo(7, 5);
        world.giveAmmo(3, 2);
        ItemStack ak = world.hold(ModItems.AK47);
        ak47.setAmmo(ak, 4);
        // With m_20260_ set to true, a use starts a reload instead of firing. It is set back to
        // false at once so that later uses fire normally.
        world.player.m_20260_(true);
        world.use();
        world.player.m_20260_(false);
        // The reload took one round from slot 3 (2 to 1), left slot 7 at 5, and added one point of
        // damage to the gun.
        assertEquals(1, world.player.m_150109_().m_8020_(3).m_41613_());
        assertEquals(5, world.player.m_150109_().m_8020_(7).m_41613_());
        assertEquals(1, ak.m_41773_());
        world.use();
        assertTrue(world.all(BulletEntity.class).isEmpty());
        // The inventory field f_35977_ is set to 1 before the wait, and the reload must still
        // finish.
        world.player.m_150109_().f_35977_ = 1;
        // Forty-five ticks after the reload began the magazine still shows 4. On the forty-sixth
        // it jumps straight to the full 30.
        world.tick(45);
        assertEquals(4, ak47.getAmmo(ak));
        world.tick(1);
        assertEquals(30, ak47.getAmmo(ak));
    }

    @Test
    void reloadWithoutAmmoTakesNothingAndAGunAtItsLastDurabilityBreaksWithoutTakingAmmo() {
        TestWorld world = new TestWorld();
        ItemStack ak = world.hold(ModItems.AK47);
        gun(ModItems.AK47).setAmmo(ak, 0);
        // With an empty magazine and no ammo anywhere, a use starts no reload and costs no
        // durability.
        world.use();
        assertFalse(gun(ModItems.AK47).isReloading(ak));
        assertEquals(0, ak.m_41773_());

        world.giveAmmo(2, 3);
        // Setting the damage to one below the maximum leaves one use of durability.
        ak.m_41721_(ak.m_41776_() - 1);
        world.use();
        // The reload's durability cost breaks the gun and empties slot 0, while slot 2 keeps all 3
        // rounds.
        assertTrue(world.player.m_150109_().m_8020_(0).m_41619_());
        assertEquals(3, world.player.m_150109_().m_8020_(2).m_41613_());
    }

    @Test
    void theAmmoBarShowsTheMagazineAndTheTooltipBuildsItsLines() {
        TestWorld.loadMod();
        GunItem ak47 = gun(ModItems.AK47);
        ItemStack ak = new ItemStack(ak47);
        ak47.setAmmo(ak, 15);
        // At 15 of 30 rounds the bar shows, is 7 wide and is coloured 0xFFFF55. At 16 it turns
        // 0x55FF55, and the M1911 at 4 of 16 rounds gives 0xFF5555.
        assertTrue(ak47.m_142522_(ak));
        assertEquals(7, ak47.m_142158_(ak));
        assertEquals(0xFFFF55, ak47.m_142159_(ak));
        ak47.setAmmo(ak, 16);
        assertEquals(0x55FF55, ak47.m_142159_(ak));
        ItemStack pistol = new ItemStack(ModItems.M1911.get());
        gun(ModItems.M1911).setAmmo(pistol, 4);
        assertEquals(0xFF5555, gun(ModItems.M1911).m_142159_(pistol));

        List<Component> lines = new ArrayList<>();
        ItemStack awp = new ItemStack(ModItems.AWP.get());
        gun(ModItems.AWP).m_7373_(awp, null, lines, null);
        // Every line is a translation. The mod's tooltip prefix is stripped so only the tail of
        // each key is compared.
        List<String> keys = lines.stream().map(line -> ((TranslatableContents) line.m_214077_()).m_237508_()
                .replace("tooltip." + GunsInBloxdMod.MOD_ID + ".", "")).toList();
        assertEquals(List.of("gun.ammo", "gun.damage", "gun.durability", "gun.scoped", "gun.scope_hint",
                "gun.fire_mode.semi", "gun.hint.fire", "gun.hint.reload", "gun.hint.ammo"), keys);
        // A stack that never had setAmmo called shows 0 of the AWP's 5 rounds. The damage
        // arguments are strings; the durability arguments are integers.
        assertEquals(List.of(0, 5), Arrays.asList(args(lines.get(0))));
        assertEquals(List.of("14", "25"), Arrays.asList(args(lines.get(1))));
        assertEquals(List.of(1200, 1200), Arrays.asList(args(lines.get(2))));

        lines.clear();
        gun(ModItems.BLOCK19).m_7373_(new ItemStack(ModItems.BLOCK19.get()), null, lines, null);
        // For the BLOCK19, the fourth line carries the single argument 4.
        assertEquals(List.of(4), Arrays.asList(args(lines.get(3))));
    }

    private static Object[] args(Component line) {
        // Returns the arguments of a translatable line. A line with other contents fails the cast.
        return ((TranslatableContents) line.m_214077_()).m_237523_();
    }

    @Test
    void theHuntsmanInTheMainHandIsAMeleeWeapon() {
        TestWorld.loadMod();
        // In the main hand the Huntsman adds 14.0 for f_22281_ and -0.8 for f_22283_. It adds
        // nothing in the offhand, and the AK47 adds nothing in the main hand.
        Multimap<Attribute, AttributeModifier> huntsman = ModItems.HUNTSMAN.get().m_7167_(EquipmentSlot.MAINHAND);
        assertEquals(14.0, huntsman.get(Attributes.f_22281_).iterator().next().m_22218_());
        assertEquals(-0.8, huntsman.get(Attributes.f_22283_).iterator().next().m_22218_(), 1.0E-6);
        assertTrue(ModItems.HUNTSMAN.get().m_7167_(EquipmentSlot.OFFHAND).isEmpty());
        assertTrue(ModItems.AK47.get().m_7167_(EquipmentSlot.MAINHAND).isEmpty());
    }
}
