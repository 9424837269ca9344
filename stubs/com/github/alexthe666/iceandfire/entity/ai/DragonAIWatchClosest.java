// Stand-in for Ice and Fire (host): DragonAIWatchClosest, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class DragonAIWatchClosest extends Goal {
    public DragonAIWatchClosest(PathfinderMob mob, Class<? extends LivingEntity> watched, float distance) {
    }
}
