// Stand-in for Ice and Fire (host): IafTagRegistry, plain, written from its callers.
package com.github.alexthe666.iceandfire.misc;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class IafTagRegistry {
    public static final TagKey<EntityType<?>> FIRE_DRAGON_TARGETS = TagKey.of("iceandfire:fire_dragon_targets");
}
