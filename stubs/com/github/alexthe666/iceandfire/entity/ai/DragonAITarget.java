// Stand-in for Ice and Fire (host): DragonAITarget, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity.ai;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/** Holds the candidate filter the dragon gives it. */
public class DragonAITarget<T extends LivingEntity> extends Goal {
    public final Predicate<LivingEntity> targetPredicate;

    public DragonAITarget(EntityDragonBase dragon, Class<T> targetType, boolean checkSight, Predicate<LivingEntity> targetPredicate) {
        this.targetPredicate = targetPredicate;
    }
}
