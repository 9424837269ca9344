// Stand-in for Minecraft 1.20.1 (host): FeaturePlaceContext, plain, written from its callers.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final WorldGenLevel level;
    private final RandomSource random;
    private final BlockPos origin;

    /**
     * Feature, generator and config are dropped here; the host context keeps and returns each.
     */
    public FeaturePlaceContext(Optional<ConfiguredFeature<?, ?>> feature, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin, FC config) {
        this.level = level;
        this.random = random;
        this.origin = origin;
    }

    public WorldGenLevel m_159774_() { return level; }
    public RandomSource m_225041_() { return random; }
    public BlockPos m_159777_() { return origin; }
}
