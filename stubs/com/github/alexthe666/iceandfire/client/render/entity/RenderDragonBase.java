// Stand-in for Ice and Fire (host): the dragon renderer, which starts with the dragon armor layer.
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonArmor;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public abstract class RenderDragonBase extends LivingEntityRenderer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> {
    public RenderDragonBase(EntityRendererProvider.Context context, AdvancedEntityModel<EntityDragonBase> model, float shadowRadius) {
        super(context, model, shadowRadius);
        m_115326_(new LayerDragonArmor(this));
    }
}
