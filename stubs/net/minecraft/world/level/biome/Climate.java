// Stand-in for Minecraft 1.20.1 (host): the climate sampler handed to a biome source.
package net.minecraft.world.level.biome;

public class Climate {
    public static class Sampler {
    }
}
