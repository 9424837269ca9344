// Stand-in for Ice and Fire (host): DragonAIMate, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity.ai;

import net.minecraft.world.entity.ai.goal.Goal;

public class DragonAIMate extends Goal {
    public DragonAIMate(com.github.alexthe666.iceandfire.entity.EntityDragonBase dragon, double speed) {
    }
}
