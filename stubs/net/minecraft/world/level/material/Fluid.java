// Stand-in for Minecraft 1.20.1 (host): Fluid, plain, written from its callers.
package net.minecraft.world.level.material;

public class Fluid {
}
