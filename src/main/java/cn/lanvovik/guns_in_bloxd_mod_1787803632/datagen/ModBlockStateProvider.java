/*
 * Generates the blockstate, block model and item model for the gun crafting table and the gun
 * resource box. Each block gets a cube model with separate side, bottom and top textures, looked
 * up as block/<name>_side, _bottom and _top in the mod namespace passed to the constructor.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.datagen;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, "guns_in_bloxd_mod_1787803632", helper);
    }

    @Override
    protected void registerStatesAndModels() {
        simpleBlockWithItem(ModBlocks.GUN_CRAFTING_TABLE.get(),
                models().cubeBottomTop("gun_crafting_table",
                        modLoc("block/gun_crafting_table_side"),
                        modLoc("block/gun_crafting_table_bottom"),
                        modLoc("block/gun_crafting_table_top")));
        simpleBlockWithItem(ModBlocks.GUN_RESOURCE_BOX.get(),
                models().cubeBottomTop("gun_resource_box",
                        modLoc("block/gun_resource_box_side"),
                        modLoc("block/gun_resource_box_bottom"),
                        modLoc("block/gun_resource_box_top")));
    }
}
