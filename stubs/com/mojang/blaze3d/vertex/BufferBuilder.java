// Stand-in for Minecraft 1.20.1's buffer builder (not the game): nothing reaches a GPU; every finished
// vertex is kept in a plain list, already transformed, so a run can show what would be drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private RenderType renderType;
    private Vertex current;

    public BufferBuilder(int capacity) {}

    /** The render type that the next vertices belong to, as chosen by a buffer source. */
    public void begin(RenderType renderType) {
        this.renderType = renderType;
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        current = new Vertex(renderType, matrix.transformPosition(x, y, z, new Vector3f()));
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        current.color = new float[] {red, green, blue, alpha};
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        current.u = u;
        current.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int overlay) {
        current.overlay = overlay;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) {
        current.light = packedLight;
        return this;
    }

    @Override
    public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        current.normal = matrix.transform(new Vector3f(x, y, z));
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(current);
    }

    public static final class Vertex {
        public final RenderType renderType;
        public final Vector3f position;
        public float[] color;
        public float u;
        public float v;
        public int overlay;
        public int light;
        public Vector3f normal;

        Vertex(RenderType renderType, Vector3f position) {
            this.renderType = renderType;
            this.position = position;
        }
    }
}
