// Stand-in for Ice and Fire (host): draws the dragon armor worn in each slot with its fire texture.
package com.github.alexthe666.iceandfire.client.render.entity.layer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.enums.EnumDragonTextures;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;

public class LayerDragonArmor extends RenderLayer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> {
    public LayerDragonArmor(RenderLayerParent<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffer, int light, EntityDragonBase dragon, float limbSwing, float limbSwingAmount, float partial, float ageInTicks, float headYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            EnumDragonTextures.Armor armor = EnumDragonTextures.Armor.getArmorForDragon(dragon, slot);
            if (armor != EnumDragonTextures.Armor.EMPTY) {
                // Draws the fire texture for every dragon, whereas Ice and Fire picks the ice or
                // lightning texture for those dragons.
                m_117386_().m_7695_(pose, buffer.m_6299_(RenderType.m_110458_(armor.FIRETEXTURE)), light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
            }
        }
    }
}
