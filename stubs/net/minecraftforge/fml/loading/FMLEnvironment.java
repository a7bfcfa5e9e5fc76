// Stand-in for Forge 47's environment (not Forge): one JVM is the integrated single-player game, a client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
