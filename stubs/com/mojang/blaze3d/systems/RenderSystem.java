// Stand-in for Minecraft 1.20.1's render system (not the game): nothing is drawn, so state changes do nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {}

    public static void enableDepthTest() {}
}
