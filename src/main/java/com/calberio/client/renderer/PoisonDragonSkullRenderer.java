/*
 * Draws a placed poison dragon skull entity as one textured cube. The constructor builds the cube
 * mesh once and bakes it into a model part. Each frame the render method turns the pose stack to
 * the entity's yaw and draws that part with the skull texture. It then restores the stack before
 * the base renderer runs.
 */
package com.calberio.client.renderer;

import com.calberio.entity.EntityPoisonDragonSkull;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for a placed poison dragon skull: a box of the skull texture, turned to the skull's yaw.
 */
public class PoisonDragonSkullRenderer extends EntityRenderer<EntityPoisonDragonSkull> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("calberio", "textures/models/poisondragonskull/poison_skull.png");

    /**
     * Baked once in the constructor and reused for every skull this renderer draws.
     */
    private final ModelPart skull;

    public PoisonDragonSkullRenderer(EntityRendererProvider.Context context) {
        super(context);
        MeshDefinition mesh = new MeshDefinition();
        // The 8x8x8 cube spans -4 to 4 on x and z and 0 to 8 on y, so it is centred horizontally
        // on the entity's origin and rises from it.
        mesh.m_171576_().m_171599_("skull", CubeListBuilder.m_171558_().m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
        // The texture size of 32 by 16 sets how the cube's UVs map onto the skull image.
        this.skull = LayerDefinition.m_171565_(mesh, 32, 16).m_171564_();
    }

    @Override
    public void m_7392_(EntityPoisonDragonSkull entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Negating the yaw turns the model to face the way the entity faces. The push before and
        // pop after keep this rotation away from the base render call.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        this.skull.m_104301_(poseStack, buffer.m_6299_(RenderType.m_110458_(TEXTURE)), packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(EntityPoisonDragonSkull entity) {
        // One texture for every skull, whatever its stage.
        return TEXTURE;
    }
}
