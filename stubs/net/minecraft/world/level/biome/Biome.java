// Stand-in for Minecraft 1.20.1 (host): Biome, plain, written from its callers.
package net.minecraft.world.level.biome;

public class Biome {
}
