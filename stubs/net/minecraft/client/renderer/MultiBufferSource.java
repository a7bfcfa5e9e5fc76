// Stand-in for Minecraft 1.20.1's buffer source (not the game): every render type draws into one builder.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    static BufferSource m_109898_(BufferBuilder builder) {
        return new BufferSource(builder);
    }

    VertexConsumer m_6299_(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        private final BufferBuilder builder;

        protected BufferSource(BufferBuilder builder) {
            this.builder = builder;
        }

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            builder.begin(renderType);
            return builder;
        }

        /** Ends the batch: with nothing to draw on, the kept vertices simply stay. */
        public void m_109911_() {}
    }
}
