// Stand-in for Minecraft 1.20.1 (host): hands out buffers, plain (records each one asked for, in order).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    public final List<VertexConsumer> buffers = new ArrayList<>();

    public VertexConsumer m_6299_(RenderType type) {
        VertexConsumer buffer = new VertexConsumer(type);
        buffers.add(buffer);
        return buffer;
    }
}
