// Stand-in for Ice and Fire (host): EntityDragonCharge, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityDragonCharge extends Fireball {
    public EntityDragonCharge(EntityType<? extends Fireball> type, Level level) {
        super(type, level);
    }

    public EntityDragonCharge(EntityType<? extends Fireball> type, Level level, EntityDragonBase dragon, double x, double y, double z) {
        super(type, level);
        m_5602_(dragon);
        m_6034_(dragon.m_20185_(), dragon.m_20186_(), dragon.m_20189_());
        direction = new Vec3(x, y, z).m_82541_();
    }
}
