// Stand-in for Minecraft 1.20.1 (host): Fireball, plain, written from its callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Fireball extends Projectile {
    /** The direction the fireball flies, a unit vector. */
    public Vec3 direction = Vec3.ZERO;

    protected Fireball(EntityType<? extends Fireball> type, Level level) {
        super(type, level);
    }
}
