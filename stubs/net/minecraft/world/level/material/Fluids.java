// Stand-in for Minecraft 1.20.1 (host): Fluids, plain, written from its callers.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid();
    public static final Fluid f_76193_ = new Fluid();
    public static final Fluid f_76192_ = new Fluid();
}
