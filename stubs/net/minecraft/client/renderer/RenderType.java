// Stand-in for Minecraft 1.20.1's render type (not the game): a name and, for entity types, a texture.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, @Nullable ResourceLocation texture) {
    private static final RenderType GUI_OVERLAY = new RenderType("gui_overlay", null);

    public static RenderType m_286086_() {
        return GUI_OVERLAY;
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent_emissive", texture);
    }
}
