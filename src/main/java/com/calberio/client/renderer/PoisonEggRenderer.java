/*
 * Draws the poison egg entity with the dragon egg model and a texture chosen by the entity's
 * poison variant. While the egg is incubating, the render method turns the pose stack by an angle
 * that grows with the entity's tick count, then hands drawing to the parent renderer. The method
 * taking a display name draws nothing.
 */
package com.calberio.client.renderer;

import com.github.alexthe666.iceandfire.client.model.ModelDragonEgg;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.calberio.entity.EntityPoisonEgg;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PoisonEggRenderer extends LivingEntityRenderer<EntityPoisonEgg, ModelDragonEgg<EntityPoisonEgg>> {

    /**
     * The index is the entity's poison variant, so the order of this array must match the variant
     * numbering.
     */
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[]{
            new ResourceLocation("calberio", "textures/models/poisondragonegg/egg_toxic_green_stage0.png"),
            new ResourceLocation("calberio", "textures/models/poisondragonegg/egg_venom_purple_stage0.png"),
            new ResourceLocation("calberio", "textures/models/poisondragonegg/egg_plague_black_stage0.png"),
            new ResourceLocation("calberio", "textures/models/poisondragonegg/egg_acid_yellow_stage0.png")
    };

    public PoisonEggRenderer(EntityRendererProvider.Context context) {
        // The 0.3f is the shadow radius passed to the parent living-entity renderer.
        super(context, new ModelDragonEgg<>(), 0.3f);
    }

    // Disable name tag rendering for eggs
    @Override
    protected boolean m_6512_(EntityPoisonEgg entity) {
        return false;
    }

    @Override
    protected void m_7649_(EntityPoisonEgg entity, Component displayName, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // no-op
    }

    @Override
    public void m_7392_(EntityPoisonEgg entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // spin the egg while it is incubating
        if (entity.isIncubating()) {
            float ticks = entity.f_19797_ + partialTick;
            // For example, tick 45 with partialTick 0.5 gives ticks 45.5 and spin 91, so the angle
            // keeps rising smoothly between ticks.
            float spin = ticks * 2.0F; // adjust speed as desired
            poseStack.m_85836_();
            // This rotation is added between the two poseStack calls that wrap the parent render,
            // so only this draw is turned.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));
            super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
            poseStack.m_85849_();
        } else {
            // Eggs that are not incubating are drawn by the parent with no added rotation.
            super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        }
    }

    @Override
    public ResourceLocation m_5478_(EntityPoisonEgg egg) {
        int variant = egg.getPoisonVariant();
        // A variant such as -1 or 4 would index outside the array, so it falls back to the first
        // texture instead of throwing.
        if (variant < 0 || variant >= TEXTURES.length) {
            variant = 0;
        }
        return TEXTURES[variant];
    }
}
