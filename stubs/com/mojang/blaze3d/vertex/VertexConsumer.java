// Stand-in for Blaze3D (host, Minecraft 1.20.1): a buffer of one render type, plain (records the models drawn into it).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.RenderType;
import org.joml.Quaternionf;

public class VertexConsumer {
    public record Draw(Object model, int light, Quaternionf rotation) {}

    public final RenderType type;
    public final List<Draw> draws = new ArrayList<>();

    public VertexConsumer(RenderType type) {
        this.type = type;
    }
}
