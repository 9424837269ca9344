// Stand-in for Minecraft 1.20.1 (host): draws a living entity's model with its texture, then its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    public final M model;
    public final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    @Override
    public M getModel() {
        return model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public void m_7392_(T entity, float yaw, float partial, PoseStack pose, MultiBufferSource buffer, int light) {
        // No setupAnim, pose push or hurt overlay here, unlike Minecraft.
        model.m_7695_(pose, buffer.m_6299_(new RenderType("entity_cutout", m_5478_(entity))), light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        float age = entity.f_19797_ + partial;
        // Limb swing, swing amount and head pitch reach layers as zero; Minecraft computes them.
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(pose, buffer, light, entity, 0F, 0F, partial, age, yaw, 0F);
        super.m_7392_(entity, yaw, partial, pose, buffer, light);
    }
}
