/*
 * Registers seven entity types, all in MobCategory.MISC. Each is built from a constructor
 * reference and named with the same string passed to m_20712_ as its registry name. Builders run
 * lazily when ENTITY_TYPES fires on the mod event bus, so register must be called before any
 * RegistryObject here is read.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.registry;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.BulletEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.GrenadeEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.HomingArrowEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.LightOrbEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.LooseCannonballEntity;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.StickyBombEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(
            ForgeRegistries.ENTITY_TYPES, "guns_in_bloxd_mod_1787803632"
    );

    public static final RegistryObject<EntityType<BulletEntity>> BULLET = ENTITY_TYPES.register(
            "bullet",
            () -> EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC)
                    .m_20699_(0.2f, 0.2f)
                    .m_20702_(6)
                    .m_20717_(2)
                    .m_20716_()
                    .m_20712_("bullet")
    );

    /**
     * STICKY_BOMB and GRENADE pass identical arguments to every builder call apart from their
     * class and name.
     */
    public static final RegistryObject<EntityType<StickyBombEntity>> STICKY_BOMB = ENTITY_TYPES.register(
            "sticky_bomb",
            () -> EntityType.Builder.<StickyBombEntity>m_20704_(StickyBombEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f)
                    .m_20702_(8)
                    .m_20717_(2)
                    .m_20716_()
                    .m_20712_("sticky_bomb")
    );

    public static final RegistryObject<EntityType<LooseCannonballEntity>> LOOSE_CANNONBALL = ENTITY_TYPES.register(
            "loose_cannonball",
            () -> EntityType.Builder.<LooseCannonballEntity>m_20704_(LooseCannonballEntity::new, MobCategory.MISC)
                    .m_20699_(1.0f, 1.0f)
                    .m_20702_(6)
                    .m_20717_(2)
                    .m_20716_()
                    .m_20712_("loose_cannonball")
    );

    public static final RegistryObject<EntityType<GrenadeEntity>> GRENADE = ENTITY_TYPES.register(
            "grenade",
            () -> EntityType.Builder.<GrenadeEntity>m_20704_(GrenadeEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f)
                    .m_20702_(8)
                    .m_20717_(2)
                    .m_20716_()
                    .m_20712_("grenade")
    );

    /**
     * Both orbs give m_20702_ 10 and m_20717_ 1, while the first four types use 2 for m_20717_.
     */
    public static final RegistryObject<EntityType<LightOrbEntity>> LIGHT_ORB = ENTITY_TYPES.register(
            "light_orb",
            () -> EntityType.Builder.<LightOrbEntity>m_20704_(LightOrbEntity::new, MobCategory.MISC)
                    .m_20699_(1.0f, 1.0f)
                    .m_20702_(10)
                    .m_20717_(1)
                    .m_20716_()
                    .m_20712_("light_orb")
    );

    /**
     * Reuses LightOrbEntity::new, so instances of this type and of LIGHT_ORB are both
     * LightOrbEntity; only the entity type, not instanceof, tells them apart. Its other builder
     * arguments match LIGHT_ORB exactly.
     */
    public static final RegistryObject<EntityType<LightOrbEntity>> FORCE_OF_NATURE_ORB = ENTITY_TYPES.register(
            "force_of_nature_orb",
            () -> EntityType.Builder.<LightOrbEntity>m_20704_(LightOrbEntity::new, MobCategory.MISC)
                    .m_20699_(1.0f, 1.0f)
                    .m_20702_(10)
                    .m_20717_(1)
                    .m_20716_()
                    .m_20712_("force_of_nature_orb")
    );

    /**
     * Pairs the m_20702_ value 6 used by BULLET and LOOSE_CANNONBALL with the m_20717_ value 1
     * used by the orbs.
     */
    public static final RegistryObject<EntityType<HomingArrowEntity>> HOMING_ARROW = ENTITY_TYPES.register(
            "homing_arrow",
            () -> EntityType.Builder.<HomingArrowEntity>m_20704_(HomingArrowEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(6)
                    .m_20717_(1)
                    .m_20716_()
                    .m_20712_("homing_arrow")
    );

    /**
     * Hooks ENTITY_TYPES to modEventBus; until the registry event fires, get() on any field above
     * fails.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
    }
}
