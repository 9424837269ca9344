/*
 * Glowing eye layer for dragons. It redraws the parent model with the eye texture at a fixed light
 * value instead of packedLight, so the eyes do not follow the scene's lighting. It is skipped for
 * dead or zero-health dragons and whenever m_5803_ is true, which is the same check the renderer
 * uses to switch to sleeping textures.
 */
package com.calberio.client.renderer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class LayerPoisonDragonEyes extends RenderLayer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> {

    private static final ResourceLocation EYE_TEXTURE = new ResourceLocation("calberio", "textures/models/poisondragon/poison_eyes.png");

    public LayerPoisonDragonEyes(RenderLayerParent<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityDragonBase dragon, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Writing the health test as !(health > 0) also skips a NaN health, which a plain health
        // <= 0 test would let through.
        if (dragon == null || !dragon.m_6084_() || dragon.m_21224_() || !(dragon.m_21223_() > 0.0F)) return;
        if (dragon.m_5803_()) return;

        // Рендерим светящийся слой глаз с фиксированным освещением (15728640)
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110488_(EYE_TEXTURE));
        this.m_117386_().m_7695_(poseStack, vertexconsumer, 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
