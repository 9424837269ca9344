// Stand-in for Minecraft 1.20.1 (host): FoodProperties, plain, written from its callers.
package net.minecraft.world.food;

public class FoodProperties {
}
