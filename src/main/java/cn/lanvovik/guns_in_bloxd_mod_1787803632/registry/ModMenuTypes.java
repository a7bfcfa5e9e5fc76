/*
 * Registers the gun crafting table's MenuType through a Forge DeferredRegister, which creates it
 * only once register(IEventBus) attaches MENUS to the mod bus.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.registry;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.menu.GunCraftingTableMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "guns_in_bloxd_mod_1787803632");

    /**
     * IForgeMenuType.create takes a factory receiving window id, player inventory and a network
     * buffer, so GunCraftingTableMenu needs a constructor of that shape.
     */
    public static final RegistryObject<MenuType<GunCraftingTableMenu>> GUN_CRAFTING_TABLE =
            MENUS.register("gun_crafting_table", () -> IForgeMenuType.create(GunCraftingTableMenu::new));

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
