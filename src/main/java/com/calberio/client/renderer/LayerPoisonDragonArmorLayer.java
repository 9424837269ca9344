/*
 * Render layer that draws equipped dragon armour, on poison dragons only. For each of the four
 * armour slots it picks a texture. If the slot holds the matching poison dragonsteel item, it uses
 * this mod's poison texture. Otherwise it uses the Ice and Fire armour texture for whatever is
 * worn. It then redraws the parent's dragon model with that texture over the dragon.
 */
package com.calberio.client.renderer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.enums.EnumDragonTextures;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calberio.entity.EntityPoisonDragon;
import com.calberio.registry.ModItems;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LayerPoisonDragonArmorLayer extends RenderLayer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> {

    public static final ResourceLocation POISON_ARMOR_HEAD = new ResourceLocation("calberio", "textures/models/poisondragonsteel/dragon_armor_head.png");
    public static final ResourceLocation POISON_ARMOR_NECK = new ResourceLocation("calberio", "textures/models/poisondragonsteel/dragon_armor_neck.png");
    public static final ResourceLocation POISON_ARMOR_BODY = new ResourceLocation("calberio", "textures/models/poisondragonsteel/dragon_armor_body.png");
    public static final ResourceLocation POISON_ARMOR_TAIL = new ResourceLocation("calberio", "textures/models/poisondragonsteel/dragon_armor_tail.png");

    public LayerPoisonDragonArmorLayer(RenderLayerParent<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityDragonBase dragon, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Any dragon that is not an EntityPoisonDragon gets no armour from this layer.
        if (!(dragon instanceof EntityPoisonDragon)) return;

        // Рендерим броню каждого слота; для нашей брони используется ядовитая текстура.
        renderSlotArmor(poseStack, buffer, packedLight, dragon, EquipmentSlot.HEAD, POISON_ARMOR_HEAD, ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_HEAD.get());
        // Slots pair with pieces as follows: CHEST carries the neck piece, LEGS the body piece and
        // FEET the tail piece.
        renderSlotArmor(poseStack, buffer, packedLight, dragon, EquipmentSlot.CHEST, POISON_ARMOR_NECK, ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_NECK.get());
        renderSlotArmor(poseStack, buffer, packedLight, dragon, EquipmentSlot.LEGS, POISON_ARMOR_BODY, ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_BODY.get());
        renderSlotArmor(poseStack, buffer, packedLight, dragon, EquipmentSlot.FEET, POISON_ARMOR_TAIL, ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_TAIL.get());
    }

    /**
     * expectedItem only chooses the texture. Armour in the slot that is not expectedItem still
     * renders when Ice and Fire supplies a texture for it.
     */
    private void renderSlotArmor(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityDragonBase dragon, EquipmentSlot slot, ResourceLocation poisonTexture, net.minecraft.world.item.Item expectedItem) {
        net.minecraft.world.item.ItemStack stack = dragon.m_6844_(slot);
        // When stack.m_41619_() is true, the slot is skipped before any texture lookup.
        if (stack.m_41619_()) return;

        ResourceLocation texLoc = null;

        // Если на драконе надет именно наш предмет, рисуем нашу ядовитую текстуру.
        if (stack.m_150930_(expectedItem)) {
            texLoc = poisonTexture;
        } else {
            // Иначе берём текстуру брони из IceAndFire, если она есть (не EMPTY).
            EnumDragonTextures.Armor armorTex = EnumDragonTextures.Armor.getArmorForDragon(dragon, slot);
            // A null or EMPTY lookup leaves texLoc null, so nothing is drawn for that slot. Only
            // FIRETEXTURE is taken from the lookup.
            if (armorTex != null && armorTex != EnumDragonTextures.Armor.EMPTY) {
                texLoc = armorTex.FIRETEXTURE;
            }
        }

        if (texLoc != null) {
            VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(texLoc));
            // Draws the whole parent model again with the chosen texture, at the scene's packed
            // light and full, untinted colour.
            this.m_117386_().m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
