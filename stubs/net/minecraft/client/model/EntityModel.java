// Stand-in for Minecraft 1.20.1 (host): an entity model, plain (drawing records itself in the buffer).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        consumer.draws.add(new VertexConsumer.Draw(this, light, pose.rotation()));
    }
}
