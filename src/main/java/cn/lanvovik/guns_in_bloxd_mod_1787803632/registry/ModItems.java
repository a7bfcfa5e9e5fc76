/*
 * Declares the mod's items as lazily built entries of one Forge DeferredRegister and, while doing
 * so, collects the guns, expansion guns and armor pieces into side lists. Each field hands
 * ITEMS.register a name and a supplier. The supplier builds the item only when Forge fires the
 * item registry event, and that needs register(IEventBus) to have attached ITEMS to the mod bus
 * first. The helper methods pair each registration with an append, so the lists fill in
 * declaration order as the class initializes, and each list must be declared above the fields that
 * fill it.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.registry;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.AmmoItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunBookItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunData;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunSpecial;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.MilitaryArmorMaterial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * The mod id given here is the namespace of every name registered below, so "ammo" becomes
     * guns_in_bloxd_mod_1787803632:ammo. Because items, guns and expansion guns all share this one
     * register, each name must be unique across all of them.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "guns_in_bloxd_mod_1787803632");

    /** Guns registered through {@link #registerGun}. */
    public static final List<RegistryObject<Item>> GUNS = Collections.synchronizedList(new ArrayList<>());

    /** Guns registered through {@link #registerExpansionGun}. */
    public static final List<RegistryObject<Item>> EXPANSION_GUNS = Collections.synchronizedList(new ArrayList<>());

    /**
     * Forge runs the supplier once during the registry event, so the field refers to a single
     * shared AmmoItem. Calling AMMO.get() before that event fails because the RegistryObject is
     * still empty.
     */
    public static final RegistryObject<Item> AMMO = ITEMS.register("ammo",
            () -> new AmmoItem(new Item.Properties().m_41487_(64)));

    /**
     * BULLET, LOOSE_CANNONBALL, STICKY_BOMB and GRENADE are plain Item instances with nothing
     * specific of their own here; any use they have comes from other code referring to these
     * fields.
     */
    public static final RegistryObject<Item> BULLET = ITEMS.register("bullet",
            () -> new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> LOOSE_CANNONBALL = ITEMS.register("loose_cannonball",
            () -> new Item(new Item.Properties().m_41487_(64)));

    /**
     * Unlike the other simple items, the book passes 1 rather than 64 to m_41487_.
     */
    public static final RegistryObject<Item> GUN_BOOK = ITEMS.register("gun_book",
            () -> new GunBookItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> STICKY_BOMB = ITEMS.register("sticky_bomb",
            () -> new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> GRENADE = ITEMS.register("grenade",
            () -> new Item(new Item.Properties().m_41487_(64)));

    /** Block items for the mod's blocks. */
    public static final RegistryObject<Item> GUN_CRAFTING_TABLE_ITEM = ITEMS.register("gun_crafting_table",
            () -> new BlockItem(ModBlocks.GUN_CRAFTING_TABLE.get(), new Item.Properties()));

    /**
     * ModBlocks get() is called inside the supplier rather than at field initialization, because
     * the block RegistryObjects stay empty until blocks register. Forge fills the block registry
     * before the item registry, so the block exists by the time this supplier runs. Both block
     * items reuse their block's registry name, so item and block ids match.
     */
    public static final RegistryObject<Item> GUN_RESOURCE_BOX_ITEM = ITEMS.register("gun_resource_box",
            () -> new BlockItem(ModBlocks.GUN_RESOURCE_BOX.get(), new Item.Properties()));

    // ---- Military Armor ----

    /** All military armor pieces. */
    public static final List<RegistryObject<Item>> MILITARY_ARMOR = Collections.synchronizedList(new ArrayList<>());

    /**
     * Registers one armor piece built on the shared MilitaryArmorMaterial.INSTANCE and records it
     * in MILITARY_ARMOR. Static fields initialize top to bottom, so the list must already be
     * assigned when the first caller below runs. Moving MILITARY_ARMOR beneath MILITARY_HELMET
     * would leave it null, and add would throw NullPointerException while the class loads.
     */
    private static RegistryObject<Item> registerMilitaryArmor(String name, ArmorItem.Type type) {
        // The lambda captures type, so each deferred ArmorItem gets the slot it was registered
        // with even though it is built later.
        RegistryObject<Item> reg = ITEMS.register(name,
                () -> new ArmorItem(MilitaryArmorMaterial.INSTANCE, type, new Item.Properties()));
        // Stores the RegistryObject, not the item, so the list can be filled before registration,
        // but its entries only resolve through get() afterwards.
        MILITARY_ARMOR.add(reg);
        return reg;
    }

    /**
     * These four calls fill MILITARY_ARMOR in the order helmet, chestplate, leggings, boots, so
     * index 0 is the helmet and index 3 the boots.
     */
    public static final RegistryObject<Item> MILITARY_HELMET = registerMilitaryArmor("military_helmet", ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> MILITARY_CHESTPLATE = registerMilitaryArmor("military_chestplate", ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> MILITARY_LEGGINGS = registerMilitaryArmor("military_leggings", ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> MILITARY_BOOTS = registerMilitaryArmor("military_boots", ArmorItem.Type.BOOTS);

    // ---- Guns ----

    private static RegistryObject<Item> registerGun(GunData data) {
        // The supplier captures this GunData and hands it to the GunItem it builds, and
        // data.registryName() becomes the item's id, so two GunData values with the same registry
        // name would collide in ITEMS.
        RegistryObject<Item> reg = ITEMS.register(data.registryName(), () -> new GunItem(data));
        // GUNS.get(0) is therefore AK47 and GUNS.get(1) is AWP, matching the field order below, so
        // reordering the fields reorders the list. Each add is synchronized by the wrapper, but
        // code that iterates GUNS must hold a synchronized block on the list, as
        // Collections.synchronizedList requires.
        GUNS.add(reg);
        return reg;
    }

    /**
     * Each base gun passes fourteen values to GunData: two strings, five numbers, three booleans
     * and four more numbers. The expansion guns use the same fourteen, some followed by a
     * GunSpecial.
     */
    public static final RegistryObject<Item> AK47 = registerGun(new GunData(
            "ak47", "AK-47", 4f, 7f, 2, 30, 46,
            false, true, false,
            0, 1, 1.5f, 1.5f));

    public static final RegistryObject<Item> AWP = registerGun(new GunData(
            "awp", "AWP", 14f, 25f, 40, 5, 50,
            true, false, false,
            0, 1, 9.0f, 0.5f));

    public static final RegistryObject<Item> DOUBLE_BARREL = registerGun(new GunData(
            "double_barrel", "Double Barrel", 2f, 4f, 20, 2, 30,
            false, false, true,
            0, 10, 0.35f, 0.35f));

    public static final RegistryObject<Item> M16 = registerGun(new GunData(
            "m16", "M16", 3f, 6f, 1, 30, 46,
            false, true, false,
            0, 1, 1.4f, 1.4f));

    public static final RegistryObject<Item> M1911 = registerGun(new GunData(
            "m1911", "M1911", 4f, 8f, 6, 16, 30,
            false, false, true,
            0, 1, 0.8f, 0.8f));

    public static final RegistryObject<Item> MP40 = registerGun(new GunData(
            "mp40", "MP40", 3f, 5f, 1, 30, 34,
            false, true, false,
            0, 1, 2.0f, 2.0f));

    public static final RegistryObject<Item> TAR21 = registerGun(new GunData(
            "tar21", "TAR-21", 5f, 14f, 8, 20, 46,
            false, true, false,
            0, 1, 1.2f, 1.2f));

    public static final RegistryObject<Item> BLOCK19 = registerGun(new GunData(
            "block19", "Block-19", 4f, 7f, 8, 24, 27,
            false, false, false,
            4, 1, 1.0f, 1.0f));

    public static final RegistryObject<Item> DEAGLE = registerGun(new GunData(
            "deagle", "Deagle", 7f, 13f, 3, 7, 40,
            false, false, true,
            0, 1, 0.6f, 0.6f));

    public static final RegistryObject<Item> DMR = registerGun(new GunData(
            "dmr", "DMR", 7f, 12f, 13, 8, 44,
            true, false, false,
            0, 1, 9.0f, 0.5f));

    public static final RegistryObject<Item> FMR = registerGun(new GunData(
            "fmr", "FMR", 4f, 6f, 12, 21, 44,
            false, false, false,
            3, 1, 1.2f, 1.2f));

    public static final RegistryObject<Item> GPMG = registerGun(new GunData(
            "gpmg", "GPMG", 5f, 8f, 2, 75, 90,
            false, true, false,
            0, 1, 1.8f, 1.8f));

    public static final RegistryObject<Item> MINI_IZU = registerGun(new GunData(
            "mini_izu", "Mini-Izu", 3f, 4f, 1, 22, 28,
            false, true, false,
            0, 1, 2.2f, 2.2f));

    public static final RegistryObject<Item> SKAR = registerGun(new GunData(
            "skar", "SKAR", 7f, 12f, 2, 20, 50,
            false, true, false,
            0, 1, 1.5f, 1.5f));

    public static final RegistryObject<Item> STRIKER12 = registerGun(new GunData(
            "striker12", "Striker-12", 1f, 2f, 10, 12, 50,
            false, true, false,
            0, 8, 0.63f, 0.63f));

    public static final RegistryObject<Item> VSR = registerGun(new GunData(
            "vsr", "VSR", 3f, 5f, 2, 20, 34,
            true, true, false,
            0, 1, 9.0f, 0.6f));

    public static final RegistryObject<Item> MINIGUN = registerGun(new GunData(
            "minigun", "Minigun", 4f, 7f, 1, 100, 50,
            false, true, false,
            0, 1, 2.0f, 2.0f));

    public static final RegistryObject<Item> ONE_SHOT_PISTOL = registerGun(new GunData(
            "one_shot_pistol", "One Shot Pistol", 1f, 1f, 6, 1, 20,
            false, false, true,
            0, 1, 0.8f, 0.8f));

    // ---- Weapon expansion ----

    /** Like {@link #registerGun}, but collects the gun into {@link #EXPANSION_GUNS}. */
    private static RegistryObject<Item> registerExpansionGun(GunData data) {
        // This works like registerGun except for the target list, so which list a gun lands in
        // depends only on which helper declares it. Both helpers share ITEMS, so an expansion gun
        // cannot reuse a base gun's name.
        RegistryObject<Item> reg = ITEMS.register(data.registryName(), () -> new GunItem(data));
        // EXPANSION_GUNS.get(0) is ROCKET_LAUNCHER, the first field below. Since each helper
        // appends only to its own list, GUNS holds no expansion gun and EXPANSION_GUNS holds no
        // base gun.
        EXPANSION_GUNS.add(reg);
        return reg;
    }

    /**
     * A gun with extra behaviour adds a fifteenth argument, built by chaining GunSpecial.builder()
     * calls and ending with build(). Guns without one, such as SHOTGUN, use the fourteen-argument
     * form.
     */
    public static final RegistryObject<Item> ROCKET_LAUNCHER = registerExpansionGun(
            new GunData("rocket_launcher", "Rocket Launcher", 5f, 10f, 40, 3, 60,
                    false, false, true, 0, 1, 1.0f, 1.0f,
                    GunSpecial.builder().explodeOnHit(21f, 3.75f).build()));

    public static final RegistryObject<Item> SHOTGUN = registerExpansionGun(
            new GunData("shotgun", "Shotgun", 2f, 4f, 40, 10, 40,
                    false, false, true, 0, 10, 0.35f, 0.35f));

    public static final RegistryObject<Item> STICKYBOMB_LAUNCHER = registerExpansionGun(
            new GunData("stickybomb_launcher", "Stickybomb Launcher", 0f, 0f, 30, 2, 50,
                    false, false, true, 0, 1, 1.0f, 1.0f,
                    GunSpecial.builder().stickyBomb().build()));

    public static final RegistryObject<Item> SMG = registerExpansionGun(
            new GunData("smg", "SMG", 3f, 5f, 1, 60, 34,
                    false, true, false, 0, 1, 2.0f, 2.0f,
                    GunSpecial.builder().autoFireWhenHeld().build()));

    public static final RegistryObject<Item> BRASS_BEAST = registerExpansionGun(
            new GunData("brass_beast", "Brass Beast", 1.25f, 2f, 1, 150, 120,
                    false, true, false, 0, 1, 1.8f, 1.8f));

    public static final RegistryObject<Item> SCATTERGUN = registerExpansionGun(
            new GunData("scattergun", "Scattergun", 2f, 4f, 20, 24, 50,
                    false, true, false, 0, 8, 0.63f, 0.63f));

    /**
     * Builder calls can be chained, as here, where igniteOnHit and fireExplosionEvery both
     * configure one GunSpecial value.
     */
    public static final RegistryObject<Item> DRAGONS_FURY = registerExpansionGun(
            new GunData("dragons_fury", "Dragon's Fury", 7f, 14f, 30, 3, 60,
                    false, false, true, 0, 1, 1.0f, 1.0f,
                    GunSpecial.builder().igniteOnHit(21).fireExplosionEvery(50, 14f, 3.5f).build()));

    public static final RegistryObject<Item> AMBASSADOR = registerExpansionGun(
            new GunData("ambassador", "Ambassador", 10f, 20f, 10, 28, 50,
                    false, false, true, 0, 1, 0.6f, 0.6f,
                    GunSpecial.builder().crit(0.5f, 17f).build()));

    public static final RegistryObject<Item> FAMILY_BUSINESS = registerExpansionGun(
            new GunData("family_business", "Family Business", 1f, 2f, 5, 24, 125,
                    false, true, false, 0, 8, 0.315f, 0.315f));

    public static final RegistryObject<Item> CRUSADERS_CROSSBOW = registerExpansionGun(
            new GunData("crusaders_crossbow", "Crusader's Crossbow", 21f, 39f, 3, 1, 20,
                    false, false, true, 0, 1, 0.6f, 0.6f));

    public static final RegistryObject<Item> BISON = registerExpansionGun(
            new GunData("bison", "Bison", 14f, 26f, 2, 14, 40,
                    false, false, true, 0, 1, 0.6f, 0.6f,
                    GunSpecial.builder().bulletSpeed(0.6f).build()));

    /**
     * projectile(...) picks a GunSpecial.ProjectileKind. LOOSE_CANNON and GRENADE_LAUNCHER use the
     * kinds named like the LOOSE_CANNONBALL and GRENADE items declared above.
     */
    public static final RegistryObject<Item> LOOSE_CANNON = registerExpansionGun(
            new GunData("loose_cannon", "Loose Cannon", 0f, 0f, 15, 10, 60,
                    false, false, true, 0, 3, 0.35f, 0.35f,
                    GunSpecial.builder().projectile(GunSpecial.ProjectileKind.LOOSE_CANNONBALL).build()));

    public static final RegistryObject<Item> RESCUE_RANGER = registerExpansionGun(
            new GunData("rescue_ranger", "Rescue Ranger", 15f, 25f, 20, 4, 50,
                    false, false, true, 0, 1, 0.6f, 0.6f));

    public static final RegistryObject<Item> NATASCHA = registerExpansionGun(
            new GunData("natascha", "Natascha", 2.5f, 4f, 2, 75, 90,
                    false, true, false, 0, 1, 1.8f, 1.8f,
                    GunSpecial.builder().slowness(60, 1).build()));

    public static final RegistryObject<Item> CLEANERS_CARBINE = registerExpansionGun(
            new GunData("cleaners_carbine", "Cleaner's Carbine", 3.5f, 6f, 1, 40, 150,
                    false, true, false, 0, 1, 1.5f, 1.5f));

    public static final RegistryObject<Item> CAPPER = registerExpansionGun(
            new GunData("capper", "C.A.P.P.E.R.", 14f, 24f, 2, 10, 200,
                    false, true, false, 0, 1, 1.5f, 1.5f,
                    GunSpecial.builder().closeRangeBonus(3f, 10f).build()));

    public static final RegistryObject<Item> RAINBLOWER = registerExpansionGun(
            new GunData("rainblower", "Rainblower", 3f, 5f, 1, 35, 68,
                    false, true, false, 0, 1, 2.0f, 2.0f,
                    GunSpecial.builder().igniteOnHit(7).autoFireWhenHeld().build()));

    public static final RegistryObject<Item> BEGGARS_BAZOOKA = registerExpansionGun(
            new GunData("beggars_bazooka", "Beggar's Bazooka", 0f, 0f, 40, 3, 60,
                    false, false, true, 0, 1, 1.0f, 1.0f,
                    GunSpecial.builder().explodeOnHit(31.5f, 7.5f).build()));

    public static final RegistryObject<Item> BLUTSAUGER = registerExpansionGun(
            new GunData("blutsauger", "Blutsauger", 1.5f, 2.5f, 1, 30, 34,
                    false, true, false, 0, 1, 2.0f, 2.0f,
                    GunSpecial.builder().healOnHit(1f).build()));

    public static final RegistryObject<Item> POMSON_6000 = registerExpansionGun(
            new GunData("pomson_6000", "Pomson 6000", 21f, 37.5f, 40, 5, 50,
                    false, false, true, 0, 1, 0.6f, 0.6f));

    public static final RegistryObject<Item> DIRECT_HIT = registerExpansionGun(
            new GunData("direct_hit", "Direct Hit", 28f, 48f, 2, 2, 200,
                    false, true, false, 0, 1, 1.5f, 1.5f,
                    GunSpecial.builder().closeRangeBonus(3f, 10f).build()));

    public static final RegistryObject<Item> TOMISLAV = registerExpansionGun(
            new GunData("tomislav", "Tomislav", 1.25f, 2f, 2, 450, 180,
                    false, true, false, 0, 1, 1.8f, 1.8f));

    public static final RegistryObject<Item> GRENADE_LAUNCHER = registerExpansionGun(
            new GunData("grenade_launcher", "Grenade Launcher", 0f, 0f, 30, 5, 63,
                    false, false, true, 0, 1, 1.0f, 1.0f,
                    GunSpecial.builder().projectile(GunSpecial.ProjectileKind.GRENADE).build()));

    public static final RegistryObject<Item> SHORT_CIRCUIT = registerExpansionGun(
            new GunData("short_circuit", "Short Circuit", 0f, 0f, 10, 14, 50,
                    false, false, true, 0, 1, 0.6f, 0.6f,
                    GunSpecial.builder().bulletSpeed(0.6f).lightOrb(2.5f, 4f, 0xFFFFFF, 200).build()));

    public static final RegistryObject<Item> FORCE_A_NATURE = registerExpansionGun(
            new GunData("force_a_nature", "Force a Nature", 0f, 0f, 2, 50, 25,
                    false, false, true, 0, 1, 0.6f, 0.6f,
                    GunSpecial.builder().bulletSpeed(0.6f).natureOrb(1.25f, 2f, 0xFF66CC, 200).build()));

    public static final RegistryObject<Item> COW_MANGLER = registerExpansionGun(
            new GunData("cow_mangler", "Cow Mangler", 2f, 4f, 40, 3, 67,
                    false, false, true, 0, 10, 0.35f, 0.35f,
                    GunSpecial.builder().crit(0.5f, 3f).build()));

    public static final RegistryObject<Item> REVOLVER = registerExpansionGun(
            new GunData("revolver", "Revolver", 5f, 10f, 5, 56, 50,
                    false, false, true, 0, 1, 0.6f, 0.6f,
                    GunSpecial.builder().crit(0.5f, 17f).build()));

    public static final RegistryObject<Item> FLARE_GUN = registerExpansionGun(
            new GunData("flare_gun", "Flare Gun", 5f, 10f, 10, 56, 50,
                    false, false, true, 0, 1, 0.6f, 0.6f,
                    GunSpecial.builder().igniteOnHit(5).build()));

    public static final RegistryObject<Item> SNIPER_RIFLE = registerExpansionGun(
            new GunData("sniper_rifle", "Sniper Rifle", 7f, 12.5f, 20, 10, 50,
                    true, false, true, 0, 1, 9.0f, 0.5f));

    /**
     * This chains the most builder calls in the file, four of them: projectile, bulletSpeed, melee
     * and meleeAttackSpeed, the last given a negative value.
     */
    public static final RegistryObject<Item> HUNTSMAN = registerExpansionGun(
            new GunData("huntsman", "Huntsman", 27f, 27f, 10, 1, 5,
                    false, false, true, 0, 1, 0.6f, 0.6f,
                    GunSpecial.builder().projectile(GunSpecial.ProjectileKind.HOMING_ARROW)
                            .bulletSpeed(1.0f).melee(14f).meleeAttackSpeed(-0.8f).build()));

    public static final RegistryObject<Item> THE_CLASSIC = registerExpansionGun(
            new GunData("the_classic", "The Classic", 3f, 5f, 4, 40, 34,
                    false, true, false, 0, 1, 0.6f, 0.6f));

    public static final RegistryObject<Item> HUO_LONG_SHOOTER = registerExpansionGun(
            new GunData("huo_long_shooter", "Huo-Long Shooter", 1f, 1.6f, 1, 300, 120,
                    false, true, false, 0, 1, 1.8f, 1.8f,
                    GunSpecial.builder().igniteOnHit(15).fireExplosionEvery(20, 6f, 5f).build()));

    /**
     * Call this with the mod event bus during mod construction. Attaching ITEMS to the bus is what
     * makes Forge run the suppliers above, and without it every RegistryObject here stays empty
     * and get() on it fails.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
