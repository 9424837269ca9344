/*
 * A dragon type named "poison" that maps to the POISON_DRAGON entity type and to the integer 3,
 * the same number that EntityPoisonDragonSkull.getDragonType returns.
 */
package com.calberio.entity;

import com.github.alexthe666.iceandfire.entity.DragonType;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.calberio.registry.ModEntities;

import net.minecraft.world.entity.EntityType;

public class PoisonDragonType extends DragonType {

    public PoisonDragonType() {
        super("poison");
    }

    public EntityType<? extends EntityDragonBase> getEntity() {
        return ModEntities.POISON_DRAGON.get();
    }

    public int getIntFromType() {
        return 3;
    }
}
