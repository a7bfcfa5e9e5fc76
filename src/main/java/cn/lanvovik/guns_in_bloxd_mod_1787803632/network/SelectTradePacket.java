/*
 * Sent from client to server to choose a trade index in a GunCraftingTableMenu. On the server,
 * handle reads the sender's menu and calls setSelectedTrade only if that menu matches the packet's
 * container id.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.network;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.menu.GunCraftingTableMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class SelectTradePacket {
    private final int containerId;
    private final int tradeIndex;

    public SelectTradePacket(int containerId, int tradeIndex) {
        this.containerId = containerId;
        this.tradeIndex = tradeIndex;
    }

    /**
     * Reads containerId then tradeIndex, mirroring the order in encode.
     */
    public SelectTradePacket(FriendlyByteBuf buf) {
        this.containerId = buf.m_130242_();
        this.tradeIndex = buf.m_130242_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(containerId);
        buf.m_130130_(tradeIndex);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            // A null sender, as for a packet not sent by a player, leaves the work empty.
            if (sender != null) {
                AbstractContainerMenu container = sender.f_36096_;
                // If the menu is another type or its f_38840_ differs from containerId, nothing
                // changes; tradeIndex is passed on unchecked here.
                if (container instanceof GunCraftingTableMenu menu && menu.f_38840_ == containerId) {
                    menu.setSelectedTrade(tradeIndex);
                }
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
