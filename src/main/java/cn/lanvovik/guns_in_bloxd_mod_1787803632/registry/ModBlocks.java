/*
 * Declares two blocks in a DeferredRegister under the mod's namespace. Each supplier constructs
 * its block only when the register fires, which needs register to be called with the mod event
 * bus. Both builders use SoundType.f_56743_, but they differ in MapColor and in the floats given
 * to m_60913_, and only the table calls m_60999_.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.registry;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.block.GunCraftingTableBlock;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.block.GunResourceBoxBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS, "guns_in_bloxd_mod_1787803632"
    );

    public static final RegistryObject<Block> GUN_CRAFTING_TABLE = BLOCKS.register(
            "gun_crafting_table",
            () -> new GunCraftingTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60913_(2.5f, 6.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_())
    );

    public static final RegistryObject<Block> GUN_RESOURCE_BOX = BLOCKS.register(
            "gun_resource_box",
            () -> new GunResourceBoxBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283757_)
                    .m_60913_(3.0f, 6.0f)
                    .m_60918_(SoundType.f_56743_))
    );

    /**
     * Hooks BLOCKS to modEventBus; without this call GUN_CRAFTING_TABLE and GUN_RESOURCE_BOX never
     * receive values, and their get() fails.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
