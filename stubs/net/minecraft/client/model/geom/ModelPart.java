// Stand-in for Minecraft 1.20.1 (host): a baked model part with its cubes, pose and children by name.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.builders.CubeListBuilder;

public record ModelPart(List<CubeListBuilder.Cube> cubes, PartPose pose, Map<String, ModelPart> children) {
    /** Plain: drawing records the part in the buffer. */
    public void m_104301_(PoseStack pose, VertexConsumer consumer, int light, int overlay) {
        consumer.draws.add(new VertexConsumer.Draw(this, light, pose.rotation()));
    }
}
