package com.calberio.client.renderer;

import com.calberio.entity.EntityPoisonDragonSkull;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for a placed poison dragon skull. It only names the skull texture.
 */
public class PoisonDragonSkullRenderer extends EntityRenderer<EntityPoisonDragonSkull> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("calberio", "textures/models/poisondragonskull/poison_skull.png");

    public PoisonDragonSkullRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(EntityPoisonDragonSkull entity) {
        // One texture for every skull, whatever its stage.
        return TEXTURE;
    }
}
