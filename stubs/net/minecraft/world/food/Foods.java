// Stand-in for Minecraft 1.20.1 (host): Foods, plain, written from its callers.
package net.minecraft.world.food;

public class Foods {
    public static final FoodProperties f_38804_ = new FoodProperties();
}
