// Stand-in for Forge 47's network hooks (not Forge): opening a menu on the server and, through the
// opening message, its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.f_36096_ != null) player.f_36096_.m_6877_(player);
        int windowId = player.m_9217_();
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.m_130064_(pos);
        openOnClient(player, menu, windowId, provider.m_5446_(), extraData);
        menu.m_38946_();
    }

    /** The client gets the opening message: its own menu from the menu type, and the registered screen over it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void openOnClient(ServerPlayer player, AbstractContainerMenu serverMenu, int windowId, Component title,
                                     FriendlyByteBuf extraData) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer local = minecraft.playerOf(player);
        if (local == null) return;
        MenuType type = serverMenu.m_6772_();
        MenuScreens.getScreenFactory(type, minecraft, windowId, title).ifPresent(factory -> {
            AbstractContainerMenu clientMenu = (AbstractContainerMenu) type.create(windowId, local.m_150109_(), extraData);
            local.f_36096_ = clientMenu;
            serverMenu.setSynchronizer((menu, slot, stack) -> clientMenu.f_38839_.get(slot).m_5852_(stack));
            minecraft.m_91152_(((MenuScreens.ScreenConstructor) factory).m_96214_(clientMenu, local.m_150109_(), title));
        });
    }
}
