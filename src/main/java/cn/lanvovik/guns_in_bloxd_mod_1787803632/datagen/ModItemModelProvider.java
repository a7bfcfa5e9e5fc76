/*
 * Generates flat item models for every entry of ModItems.GUNS, EXPANSION_GUNS and MILITARY_ARMOR
 * plus six single items. basicItem takes each texture from item/<registry path>, so every listed
 * item needs such a file, and items left out get no generated model.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.datagen;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, "guns_in_bloxd_mod_1787803632", helper);
    }

    @Override
    protected void registerModels() {
        for (var gun : ModItems.GUNS)
            basicItem(gun.get());
        for (var gun : ModItems.EXPANSION_GUNS)
            basicItem(gun.get());
        basicItem(ModItems.AMMO.get());
        basicItem(ModItems.BULLET.get());
        basicItem(ModItems.LOOSE_CANNONBALL.get());
        basicItem(ModItems.STICKY_BOMB.get());
        basicItem(ModItems.GRENADE.get());
        basicItem(ModItems.GUN_BOOK.get());
        for (var armor : ModItems.MILITARY_ARMOR)
            basicItem(armor.get());
    }
}
