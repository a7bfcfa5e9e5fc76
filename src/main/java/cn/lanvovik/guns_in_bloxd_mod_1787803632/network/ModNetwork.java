/*
 * Builds one SimpleChannel that carries HitDamagePacket from server to client and
 * SelectTradePacket from client to server. It also offers send helpers that do nothing until
 * register has stored the channel in CHANNEL. So register has to run before any send call, and
 * earlier sends are dropped without error.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.network;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel CHANNEL;
    private static int id = 0;

    /**
     * Accepts a peer reporting "1", the absent marker or the vanilla-accept marker, so a side
     * without this channel can still connect; the same predicate checks both directions.
     */
    private static final Predicate<String> VERSION_CHECKER = v -> PROTOCOL_VERSION.equals(v)
            || NetworkRegistry.ABSENT.version().equals(v)
            || NetworkRegistry.ACCEPTVANILLA.equals(v);

    public static void register() {
        SimpleChannel channel = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("guns_in_bloxd_mod_1787803632", "main"),
                () -> PROTOCOL_VERSION, VERSION_CHECKER, VERSION_CHECKER
        );

        // Discriminators come from id++ in call order, 0 for HitDamagePacket and 1 for
        // SelectTradePacket, so both sides must register these in this order.
        channel.messageBuilder(HitDamagePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(HitDamagePacket::encode)
                .decoder(HitDamagePacket::new)
                .consumerMainThread(HitDamagePacket::handle)
                .add();

        channel.messageBuilder(SelectTradePacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SelectTradePacket::encode)
                .decoder(SelectTradePacket::new)
                .consumerMainThread(SelectTradePacket::handle)
                .add();

        // The channel is published only after both messages are added, so the null checks below
        // also keep sends from reaching a half-built channel.
        CHANNEL = channel;
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        // Nothing is sent when player.f_8906_ is null.
        if (CHANNEL != null && player.f_8906_ != null) {
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
        }
    }

    public static void sendToServer(Object msg) {
        if (CHANNEL != null) {
            CHANNEL.sendToServer(msg);
        }
    }
}
