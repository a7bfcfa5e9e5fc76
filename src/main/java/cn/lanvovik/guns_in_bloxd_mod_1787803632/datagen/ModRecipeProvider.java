/*
 * Generates one shaped crafting recipe for each of the two mod blocks and passes both to the
 * writer, which saves each under an id taken from its result.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.datagen;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModBlocks;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;

public class ModRecipeProvider extends RecipeProvider {
    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        // The four corners take any item from the tag bound to P, the centre takes item G and the
        // other four slots stay empty; the unlock criterion is built from G.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.GUN_CRAFTING_TABLE.get())
                .m_126130_("P P")
                .m_126130_(" G ")
                .m_126130_("P P")
                .m_206416_('P', ItemTags.f_13168_)
                .m_126127_('G', Items.f_42403_)
                .m_126132_("has_gunpowder", m_125977_(Items.f_42403_))
                .m_176498_(writer);
        // Fills the whole 3x3 grid with three D on top, G-N-G in the middle and three T at the
        // bottom; the unlock criterion is built from D.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.GUN_RESOURCE_BOX.get())
                .m_126130_("DDD")
                .m_126130_("GNG")
                .m_126130_("TTT")
                .m_126127_('D', Items.f_41959_)
                .m_126127_('G', Items.f_41912_)
                .m_126127_('N', Items.f_42792_)
                .m_126127_('T', Items.f_41996_)
                .m_126132_("has_diamond_block", m_125977_(Items.f_41959_))
                .m_176498_(writer);
    }
}
