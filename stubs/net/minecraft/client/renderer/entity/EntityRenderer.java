// Stand-in for Minecraft 1.20.1 (host): an entity renderer, plain (name tags it draws are recorded).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public final EntityRendererProvider.Context context;
    protected final EntityRenderDispatcher f_114476_;
    public float shadowRadius;
    public final List<Component> nameTags = new ArrayList<>();

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.context = context;
        this.f_114476_ = context.m_174022_();
    }

    public abstract ResourceLocation m_5478_(T entity);

    public void m_7392_(T entity, float yaw, float partial, PoseStack pose, MultiBufferSource buffer, int light) {
        if (m_6512_(entity)) m_7649_(entity, entity.m_5446_(), pose, buffer, light);
    }

    /** Plain: every entity shows its name unless a renderer says no. */
    protected boolean m_6512_(T entity) {
        // Always true here; Minecraft's default also needs the entity to have a custom name it
        // shows.
        return true;
    }

    protected void m_7649_(T entity, Component name, PoseStack pose, MultiBufferSource buffer, int light) {
        nameTags.add(name);
    }
}
