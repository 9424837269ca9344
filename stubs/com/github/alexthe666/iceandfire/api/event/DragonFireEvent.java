// Stand-in for Ice and Fire (host): DragonFireEvent, plain, written from its callers.
package com.github.alexthe666.iceandfire.api.event;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import net.minecraftforge.eventbus.api.Event;

/** Posted before a dragon breathes at a point; cancelling it stops the breath. */
public class DragonFireEvent extends Event {
    public DragonFireEvent(EntityDragonBase dragon, double targetX, double targetY, double targetZ) {
    }
}
