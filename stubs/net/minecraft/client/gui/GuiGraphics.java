// Stand-in for Minecraft 1.20.1's GUI graphics (not the game): nothing is drawn; each draw call is kept
// in a list, at its position after the pose, so a run can show what the screen would hold.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public class GuiGraphics {
    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource buffers) {}

    public PoseStack m_280168_() {
        return pose;
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        add("text", text, x, y, color);
        return x + font.m_92852_(text);
    }

    public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        add("blit", texture, x, y, 0);
    }

    public void m_285795_(RenderType type, int x1, int y1, int x2, int y2, int z, int color) {
        add("fill", List.of(x2 - x1, y2 - y1), x1, y1, color);
    }

    public void m_280203_(ItemStack stack, int x, int y) {
        add("item", stack, x, y, 0);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() != 1) {
            m_280614_(font, Component.m_237113_(String.valueOf(stack.m_41613_())), x + 17 - 6, y + 9, 0xFFFFFF, true);
        }
    }

    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        add("tooltip", List.copyOf(lines), x, y, 0);
    }

    private void add(String kind, Object subject, int x, int y, int color) {
        Vector3f at = pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
        drawn.add(new Drawn(kind, subject, Math.round(at.x), Math.round(at.y), color));
    }

    /** One draw call: text, blit, fill (subject: width and height), item or tooltip (subject: its lines). */
    public record Drawn(String kind, Object subject, int x, int y, int color) {}
}
