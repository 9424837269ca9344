/*
 * Predicates that decide whether a position or a column counts as ocean or water, so nest features
 * can give up before placing any block. isOceanBiome checks two biome tags and then falls back to
 * a substring test on the biome's registry path. isWaterBlock inspects a single block state and
 * its fluid. isWaterOrOcean and isSubmergedOrOceanColumn combine the biome test with one or more
 * block probes. All methods are static and keep no state; they only read from the LevelReader
 * passed in.
 */
package com.calberio.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;

/**
 * Helper utilities for poison dragon world generation
 * Used to keep poison dragon nests out of ocean biomes and water
 */
public class PoisonWorldGenUtil {

    /**
     * Check if a biome is an ocean biome
     * Returns true for any ocean biome (including deep ocean, cold ocean, etc.)
     */
    public static boolean isOceanBiome(Holder<Biome> biomeHolder) {
        // A null holder is treated as not ocean rather than failing, so callers can pass the
        // level's biome lookup straight in without a guard.
        if (biomeHolder == null) {
            return false;
        }

        // Check if the biome has the OCEAN tag or DEEP_OCEAN tag
        if (biomeHolder.m_203656_(BiomeTags.f_207603_) || biomeHolder.m_203656_(BiomeTags.f_207602_)) {
            return true;
        }

        // Fallback: check if the biome name contains "ocean"
        return biomeHolder.m_203543_()
                .map(key -> {
                    // The substring test catches biomes that carry neither tag; for example, a
                    // path of "warm_ocean" gives true. Any path merely containing "ocean" also
                    // matches, and a holder with no key yields false through orElse.
                    String path = key.m_135782_().m_135815_().toLowerCase();
                    return path.contains("ocean");
                })
                .orElse(false);
    }

    /**
     * Check if the block at a position is water
     */
    public static boolean isWaterBlock(LevelReader level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // The fluid state is examined separately from the block, so a block holding one of the two
        // fluids can match even when the block comparison fails.
        return state.m_60713_(Blocks.f_49990_) || state.m_60819_().m_76152_() == Fluids.f_76193_ || state.m_60819_().m_76152_() == Fluids.f_76192_;
    }

    /**
     * Check if a position is in any form of water (ocean or submerged)
     */
    public static boolean isWaterOrOcean(LevelReader level, BlockPos pos) {
        // The biome is tested first, so a position in an ocean biome returns true even when its
        // block is dry; the single block is probed only otherwise.
        if (isOceanBiome(level.m_204166_(pos))) {
            return true;
        }
        return isWaterBlock(level, pos);
    }

    /**
     * Check if a column is underwater by scanning multiple blocks
     */
    public static boolean isSubmergedOrOceanColumn(LevelReader level, int x, int z) {
        // The biome is sampled at a fixed height of 64 regardless of terrain, so this first test
        // depends only on x and z.
        if (isOceanBiome(level.m_204166_(new BlockPos(x, 64, z)))) {
            return true;
        }

        // Both readings use the worldgen heightmap types, and the three probes below are taken at
        // these two heights.
        int oceanFloor = level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
        int worldSurface = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
        int buildHeightMin = level.m_141937_();

        // Check around the surface and at the ocean floor
        // If any of these are water, it's a submerged area (don't spawn land stuff)

        // 1. Check 1 block below surface
        BlockPos surfaceBelowPos = new BlockPos(x, Math.max(buildHeightMin, worldSurface - 1), z);
        // This probe is clamped to the build floor, so a column whose surface reads at the minimum
        // height never probes beneath the world.
        if (isWaterBlock(level, surfaceBelowPos)) {
            return true;
        }

        // 2. Check at the surface
        BlockPos surfacePos = new BlockPos(x, worldSurface, z);
        if (isWaterBlock(level, surfacePos)) {
            return true;
        }

        // 3. Check at the ocean floor
        BlockPos oceanFloorPos = new BlockPos(x, oceanFloor, z);
        if (isWaterBlock(level, oceanFloorPos)) {
            return true;
        }

        // Reaching here means the biome test and all three probes failed; water at other heights
        // in the column is not examined.
        return false;
    }
}
