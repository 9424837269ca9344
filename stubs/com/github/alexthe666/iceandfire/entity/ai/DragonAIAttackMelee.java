// Stand-in for Ice and Fire (host): DragonAIAttackMelee, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity.ai;

import net.minecraft.world.entity.ai.goal.Goal;

public class DragonAIAttackMelee extends Goal {
    public DragonAIAttackMelee(com.github.alexthe666.iceandfire.entity.EntityDragonBase dragon, double speed, boolean useLongMemory) {
    }
}
