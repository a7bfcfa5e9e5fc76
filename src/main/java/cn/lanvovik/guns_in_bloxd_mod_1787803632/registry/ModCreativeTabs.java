/*
 * Registers two creative tabs whose icons and contents are built lazily from ModItems and
 * ModBlocks entries. Each tab's lambda adds its entries through output.m_246326_ in a fixed
 * sequence. None of the .get() calls run when the class loads, only when the suppliers and lambdas
 * are invoked. Nothing is registered until register hooks CREATIVE_TABS to the mod event bus.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(
            Registries.f_279569_, "guns_in_bloxd_mod_1787803632"
    );

    public static final RegistryObject<CreativeModeTab> GUNS_TAB = CREATIVE_TABS.register(
            "guns_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.AK47.get()))
                    .m_257941_(Component.m_237115_("creativetab.guns_in_bloxd_mod_1787803632.guns_tab"))
                    .m_257501_((params, output) -> {
                        // Crafting table
                        output.m_246326_(ModBlocks.GUN_CRAFTING_TABLE.get());
                        // Ammo
                        output.m_246326_(ModItems.AMMO.get());
                        // Gun Book
                        output.m_246326_(ModItems.GUN_BOOK.get());
                        // Guns
                        for (RegistryObject<Item> gun : ModItems.GUNS) {
                            output.m_246326_(gun.get());
                        }
                        // Military Armor
                        for (RegistryObject<Item> armor : ModItems.MILITARY_ARMOR) {
                            output.m_246326_(armor.get());
                        }
                    })
                    .m_257652_()
    );

    public static final RegistryObject<CreativeModeTab> EXPANSION_TAB = CREATIVE_TABS.register(
            "expansion_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.ROCKET_LAUNCHER.get()))
                    .m_257941_(Component.m_237115_("creativetab.guns_in_bloxd_mod_1787803632.expansion_tab"))
                    .m_257501_((params, output) -> {
                        // Resource box
                        output.m_246326_(ModBlocks.GUN_RESOURCE_BOX.get());
                        // Ammo
                        output.m_246326_(ModItems.AMMO.get());
                        // Expansion guns
                        for (RegistryObject<Item> gun : ModItems.EXPANSION_GUNS) {
                            // Expansion guns come only from ModItems.EXPANSION_GUNS, in its
                            // iteration order, and none are shared with the GUNS loop above.
                            output.m_246326_(gun.get());
                        }
                    })
                    .m_257652_()
    );

    /**
     * Without this call neither tab is registered, and GUNS_TAB.get() or EXPANSION_TAB.get() would
     * fail.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_TABS.register(modEventBus);
    }
}
