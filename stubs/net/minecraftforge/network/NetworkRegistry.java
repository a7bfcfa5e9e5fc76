// Stand-in for Forge 47's network registry (not Forge): makes channels.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** What a peer without the channel reports as its version. */
    public static final ChannelVersion ABSENT = new ChannelVersion("ABSENT \uD83E\uDD14");
    /** What a vanilla peer reports as its version. */
    public static final String ACCEPTVANILLA = "ALLOWVANILLA \uD83D\uDC93\uD83D\uDC93\uD83D\uDC93";

    /** A new channel; both sides run the same code here, so the version checks always pass. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions,
                                                 Predicate<String> serverAcceptedVersions) {
        return new SimpleChannel(name);
    }

    public record ChannelVersion(String version) {}
}
