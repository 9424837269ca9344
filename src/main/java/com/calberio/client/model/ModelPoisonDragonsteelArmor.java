/*
 * Humanoid armour model that adds horns, a crest, a visor, chest and spine plates, pauldrons and
 * knee guards to the standard humanoid parts. createBodyLayer builds the mesh for a given
 * deformation. getInstance builds one model per deformation on first use and caches it, so the
 * LEGS slot gets a 0.5 model and every other slot shares a 1.0 model. Both cached models are
 * static, so every caller receives the same instance for its slot.
 */
package com.calberio.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ModelPoisonDragonsteelArmor extends HumanoidModel<LivingEntity> {

    /**
     * Cached model for the LEGS slot, null until the first getInstance(LEGS) call.
     */
    private static ModelPoisonDragonsteelArmor INNER_INSTANCE = null;
    /**
     * Shared by every slot other than LEGS, because the else branch takes all of them.
     */
    private static ModelPoisonDragonsteelArmor OUTER_INSTANCE = null;

    public ModelPoisonDragonsteelArmor(ModelPart root) {
        super(root);
    }

    // Запрашиваем слот конкретно, чтобы отличить Legs (Inner) от остальных (Outer)
    public static ModelPoisonDragonsteelArmor getInstance(EquipmentSlot slot) {
        if (slot == EquipmentSlot.LEGS) {
            if (INNER_INSTANCE == null) {
                // Inner: deformation 0.5F
                INNER_INSTANCE = new ModelPoisonDragonsteelArmor(
                        createBodyLayer(new CubeDeformation(0.5F), 0.0F).m_171564_()
                );
            }
            return INNER_INSTANCE;
        } else {
            if (OUTER_INSTANCE == null) {
                // Outer: deformation 1.0F
                OUTER_INSTANCE = new ModelPoisonDragonsteelArmor(
                        createBodyLayer(new CubeDeformation(1.0F), 0.0F).m_171564_()
                );
            }
            return OUTER_INSTANCE;
        }
    }

    /**
     * Starts from the standard humanoid mesh so the named parts fetched below exist, then hangs
     * extra cubes on them, and each extra cube follows the part it is added to. yOffset reaches
     * only the base mesh, and getInstance always passes 0.
     */
    public static LayerDefinition createBodyLayer(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = HumanoidModel.m_170681_(deformation, yOffset);
        PartDefinition root = mesh.m_171576_();

        // Head
        PartDefinition head = root.m_171597_("head");
        // The left horns mirror the right ones: their x ranges are 2.5 to 4.5 instead of -4.5 to
        // -2.5, and the last two pose values change sign.
        head.m_171599_("HornRight1",
                CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-4.5F, -9.0F, -2.0F, 2.0F, 3.0F, 5.0F, deformation),
                PartPose.m_171430_(-0.35F, 0.2F, -0.15F));

        head.m_171599_("HornRight2",
                CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-4.0F, -11.5F, 1.0F, 1.5F, 3.0F, 4.0F, deformation),
                PartPose.m_171430_(-0.55F, 0.25F, -0.15F));

        head.m_171599_("HornLeft1",
                CubeListBuilder.m_171558_().m_171514_(14, 32).m_171488_(2.5F, -9.0F, -2.0F, 2.0F, 3.0F, 5.0F, deformation),
                PartPose.m_171430_(-0.35F, -0.2F, 0.15F));

        head.m_171599_("HornLeft2",
                CubeListBuilder.m_171558_().m_171514_(14, 40).m_171488_(2.5F, -11.5F, 1.0F, 1.5F, 3.0F, 4.0F, deformation),
                PartPose.m_171430_(-0.55F, -0.25F, 0.15F));

        head.m_171599_("PoisonCrest",
                CubeListBuilder.m_171558_().m_171514_(28, 32).m_171488_(-1.0F, -10.5F, -4.5F, 2.0F, 4.0F, 8.0F, deformation),
                PartPose.f_171404_);

        head.m_171599_("VisorGuard",
                CubeListBuilder.m_171558_().m_171514_(48, 32).m_171488_(-4.5F, -4.5F, -5.2F, 9.0F, 2.5F, 2.0F, deformation),
                PartPose.f_171404_);

        // Body
        PartDefinition body = root.m_171597_("body");
        // Body cubes read texture rows from v = 48, placed left to right at u = 0, 22 and 32.
        body.m_171599_("FrontChestPlate",
                CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-4.5F, 1.0F, -3.2F, 9.0F, 6.0F, 2.0F, deformation),
                PartPose.f_171404_);

        body.m_171599_("BackSpineUpper",
                CubeListBuilder.m_171558_().m_171514_(22, 48).m_171488_(-1.0F, 1.5F, 2.5F, 2.0F, 4.0F, 3.0F, deformation),
                PartPose.m_171430_(0.2F, 0.0F, 0.0F));

        body.m_171599_("BackSpineLower",
                CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, 6.0F, 2.5F, 2.0F, 3.0F, 2.5F, deformation),
                PartPose.m_171430_(0.2F, 0.0F, 0.0F));

        // Arms
        PartDefinition rightArm = root.m_171597_("right_arm");
        // The pauldrons use a deformation derived from the slot's one with m_171469_(0.3F), while
        // every other cube uses the slot's deformation as passed. Both pauldrons read the same
        // texture area at (44, 48).
        rightArm.m_171599_("RightPauldron",
                CubeListBuilder.m_171558_().m_171514_(44, 48).m_171488_(-4.0F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F, deformation.m_171469_(0.3F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.15F));

        PartDefinition leftArm = root.m_171597_("left_arm");
        // Mirrors the right pauldron: the box spans x -1 to 4 instead of -4 to 1, and the last
        // pose value changes sign.
        leftArm.m_171599_("LeftPauldron",
                CubeListBuilder.m_171558_().m_171514_(44, 48).m_171488_(-1.0F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F, deformation.m_171469_(0.3F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.15F));

        // Legs
        PartDefinition rightLeg = root.m_171597_("right_leg");
        // Both knee guards use an identical box and the texture area at (0, 56), so they look the
        // same on each leg.
        rightLeg.m_171599_("RightKneeGuard",
                CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-2.2F, 3.5F, -2.8F, 4.4F, 3.0F, 1.5F, deformation),
                PartPose.f_171404_);

        PartDefinition leftLeg = root.m_171597_("left_leg");
        leftLeg.m_171599_("LeftKneeGuard",
                CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-2.2F, 3.5F, -2.8F, 4.4F, 3.0F, 1.5F, deformation),
                PartPose.f_171404_);

        // Every texture offset used above must stay inside this 64 by 64 texture size.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
