/*
 * Interacting with this block opens the gun crafting menu. Only when level.f_46443_ is false and
 * the player is a ServerPlayer does it build a SimpleMenuProvider whose factory makes a
 * GunCraftingTableMenu for the clicked position, and pass it to Forge's NetworkHooks.openScreen
 * together with pos.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.block;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.menu.GunCraftingTableMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class GunCraftingTableBlock extends Block {

    public GunCraftingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The factory ignores its player argument and captures pos, so the menu always refers
            // to this block.
            MenuProvider provider = new SimpleMenuProvider(
                (id, inventory, p) -> new GunCraftingTableMenu(id, inventory, pos),
                Component.m_237115_("container.guns_in_bloxd_mod_1787803632.gun_crafting_table")
            );
            NetworkHooks.openScreen(serverPlayer, provider, pos);
        }
        // The result depends only on level.f_46443_, so it is the same whether or not a screen was
        // opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
