package com.calberio.client.renderer;

import com.calberio.entity.EntityPoisonDragonCharge;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for the poison breath charge. It has no model of its own: the charge texture is drawn
 * on a quad that faces the camera, as fireballs are.
 */
public class PoisonDragonChargeRenderer extends EntityRenderer<EntityPoisonDragonCharge> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("calberio", "textures/models/poisondragon/poison_charge.png");

    public PoisonDragonChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(EntityPoisonDragonCharge entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        PoseStack.Pose pose = poseStack.m_85850_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // Corners as {u, v}; the quad spans x -0.5 to 0.5 and y -0.25 to 0.75
        for (int[] corner : new int[][]{{0, 1}, {1, 1}, {1, 0}, {0, 0}}) {
            consumer.m_252986_(pose.m_252922_(), corner[0] - 0.5F, 0.75F - corner[1], 0.0F).m_6122_(255, 255, 255, 255)
                    .m_7421_(corner[0], corner[1]).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                    .m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(EntityPoisonDragonCharge entity) {
        // Every charge uses the same texture, whatever dragon fired it.
        return TEXTURE;
    }
}
