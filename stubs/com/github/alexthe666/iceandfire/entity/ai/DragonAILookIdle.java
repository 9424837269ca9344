// Stand-in for Ice and Fire (host): DragonAILookIdle, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity.ai;

import net.minecraft.world.entity.ai.goal.Goal;

public class DragonAILookIdle extends Goal {
    public DragonAILookIdle(com.github.alexthe666.iceandfire.entity.EntityDragonBase dragon) {
    }
}
