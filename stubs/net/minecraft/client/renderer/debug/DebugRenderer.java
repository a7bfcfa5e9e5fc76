// Stand-in for Minecraft 1.20.1's debug renderer (not the game): floating texts are kept in a list,
// so a run can show what would hover in the world.
package net.minecraft.client.renderer.debug;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

public class DebugRenderer {
    public static final List<FloatingText> TEXTS = new ArrayList<>();

    public static void m_269569_(PoseStack pose, MultiBufferSource buffers, String text, double x, double y, double z,
                                 int color, float scale) {
        TEXTS.add(new FloatingText(text, x, y, z, color, scale));
    }

    public record FloatingText(String text, double x, double y, double z, int color, float scale) {}
}
