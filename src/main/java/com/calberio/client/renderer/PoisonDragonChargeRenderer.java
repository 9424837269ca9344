package com.calberio.client.renderer;

import com.calberio.entity.EntityPoisonDragonCharge;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for the poison breath charge. It has no model of its own and only names the charge
 * texture.
 */
public class PoisonDragonChargeRenderer extends EntityRenderer<EntityPoisonDragonCharge> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("calberio", "textures/models/poisondragon/poison_charge.png");

    public PoisonDragonChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(EntityPoisonDragonCharge entity) {
        // Every charge uses the same texture, whatever dragon fired it.
        return TEXTURE;
    }
}
