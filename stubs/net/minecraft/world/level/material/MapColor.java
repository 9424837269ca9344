// Stand-in for Minecraft 1.20.1 (host): MapColor, plain, written from its callers.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283784_ = new MapColor(), f_283812_ = new MapColor(), f_283832_ = new MapColor(),
            f_283875_ = new MapColor(), f_283889_ = new MapColor(), f_283927_ = new MapColor(), f_283947_ = new MapColor();
}
