// Stand-in for Ice and Fire (host): EntityDragonEgg, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityDragonEgg extends LivingEntity {
    public EntityDragonEgg(EntityType<? extends EntityDragonEgg> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder bakeAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 10.0);
    }
}
