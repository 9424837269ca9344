// Stand-in for Ice and Fire (host): DragonUtils, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity.util;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class DragonUtils {
    public static boolean isDragonTargetable(Entity entity, TagKey<EntityType<?>> tag) {
        return entity.m_6095_().tags.contains(tag);
    }

    public static boolean isVillager(Entity entity) { return entity.m_6095_() == EntityType.VILLAGER; }
}
