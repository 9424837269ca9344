// Stand-in for Minecraft 1.20.1 (host): HitResult, plain, written from its callers.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }
}
