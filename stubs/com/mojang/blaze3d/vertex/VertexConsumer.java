// Stand-in for Blaze3D (host, Minecraft 1.20.1): a buffer of one render type, plain (records the models drawn into it and the positions of vertices).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.RenderType;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class VertexConsumer {
    public record Draw(Object model, int light, Quaternionf rotation) {}

    public final RenderType type;
    public final List<Draw> draws = new ArrayList<>();
    public final List<Vector3f> vertices = new ArrayList<>();

    public VertexConsumer(RenderType type) {
        this.type = type;
    }

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        vertices.add(pose.transformPosition(new Vector3f(x, y, z)));
        return this;
    }

    /**
     * Colour, UV, overlay, light and normal are dropped and m_5752_ ends nothing; a real consumer
     * writes each into the vertex it is building.
     */
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
    public VertexConsumer m_7421_(float u, float v) { return this; }
    public VertexConsumer m_86008_(int overlay) { return this; }
    public VertexConsumer m_85969_(int light) { return this; }
    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
    public void m_5752_() {}
}
