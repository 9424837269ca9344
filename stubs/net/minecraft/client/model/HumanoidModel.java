// Stand-in for Minecraft 1.20.1 (host): the humanoid model and its base mesh of named parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }

    /** Plain: the named parts, each empty and lowered by yOffset (the stand-in has no stock geometry). */
    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        for (String name : new String[]{"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) {
            mesh.m_171576_().m_171599_(name, CubeListBuilder.m_171558_(), new PartPose(0, yOffset, 0, 0, 0, 0));
        }
        return mesh;
    }
}
