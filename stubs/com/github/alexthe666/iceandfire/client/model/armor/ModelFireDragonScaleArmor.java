// Stand-in for Ice and Fire (host): the dragon scale armor model, inner (legs) or outer.
package com.github.alexthe666.iceandfire.client.model.armor;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.world.entity.LivingEntity;

public class ModelFireDragonScaleArmor extends HumanoidModel<LivingEntity> {
    public final boolean inner;

    public ModelFireDragonScaleArmor(boolean inner) {
        super(HumanoidModel.m_170681_(new CubeDeformation(inner ? 0.5F : 1.0F), 0F).m_171576_().bake());
        this.inner = inner;
    }
}
