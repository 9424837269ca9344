// Stand-in for Minecraft 1.20.1 (host): FeatureConfiguration, plain, written from its callers.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
