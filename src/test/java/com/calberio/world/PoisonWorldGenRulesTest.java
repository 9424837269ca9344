/*
 * Checks the rules behind poison dragon world generation: how a roost turns each block it meets,
 * how water and ocean biomes are detected, and how nest positions are stored and spaced. After
 * load, each test makes its own level, so no block or nest state carries between tests.
 * newLevel(true) gives a level that the ocean checks accept with no water placed, and
 * newLevel(false) one that they reject.
 */
package com.calberio.world;

import static com.calberio.world.PoisonWorldGenUtil.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModFeatures;
import com.github.alexthe666.iceandfire.block.BlockGoldPile;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class PoisonWorldGenRulesTest {
    @BeforeAll
    static void load() {
        StandInServer.load();
    }

    @Test
    void roostTransformBranches() {
        WorldGenPoisonDragonRoosts roost = (WorldGenPoisonDragonRoosts) ModFeatures.POISON_DRAGON_ROOSTS.get();
        Block poisoned = ModBlocks.POISONED_BLOCK.get(), acid = ModBlocks.ACID_BLOCK.get();
        // Expected block for each source block's default state; Map.of takes each key once, so
        // each source is checked exactly once.
        Map<Block, Block> cases = Map.of(Blocks.f_50440_, poisoned, Blocks.f_152481_, poisoned, Blocks.GRAVEL, acid,
                Blocks.DIRT, poisoned, Blocks.STONE, poisoned, Blocks.COBBLESTONE, acid, Blocks.OAK_LOG, acid,
                Blocks.f_50034_, Blocks.f_50016_, Blocks.BEDROCK, Blocks.BEDROCK);
        // Only the resulting block is compared, not its properties.
        cases.forEach((from, to) -> assertSame(to, roost.transform(from.m_49966_()).m_60734_()));
        // A pile state with 3 layers must come back as the very same state object, so piles keep
        // their layer count untouched.
        BlockState pile = ModBlocks.MALACHITE_PILE.get().m_49966_().m_61124_(BlockGoldPile.LAYERS, 3);
        assertSame(pile, roost.transform(pile));
    }

    @Test
    void oceanAndWaterChecks() {
        ServerLevel level = StandInServer.newLevel(false);
        BlockPos top = new BlockPos(3, 64, 3);
        // At x 3, z 3 the dry land column fails both checks until f_49990_ is set at y 64. After
        // that, the column check passes anywhere, but the position check passes only at y 64 and
        // not one block below.
        assertFalse(isSubmergedOrOceanColumn(level, 3, 3));
        assertFalse(isWaterOrOcean(level, top));
        level.m_7731_(top, Blocks.f_49990_.m_49966_(), 2);
        assertTrue(isSubmergedOrOceanColumn(level, 3, 3));
        assertTrue(isWaterOrOcean(level, top));
        assertFalse(isWaterOrOcean(level, top.m_7495_()));
        ServerLevel ocean = StandInServer.newLevel(true);
        // On the ocean level both checks pass with nothing placed, even below y 64.
        assertTrue(isSubmergedOrOceanColumn(ocean, 3, 3));
        assertTrue(isWaterOrOcean(ocean, top.m_7495_()));
        // A null holder is not ocean. A holder counts if its key is warm_ocean or if it carries
        // BiomeTags.f_207602_, and one with neither a key nor tags does not.
        assertFalse(isOceanBiome(null));
        ResourceKey<Biome> warm = new ResourceKey<>(new ResourceLocation("worldgen/biome"), new ResourceLocation("warm_ocean"));
        assertTrue(isOceanBiome(new Holder.Reference<>(warm, new Biome(), Set.of())));
        assertTrue(isOceanBiome(new Holder.Reference<>(null, new Biome(), Set.of(BiomeTags.f_207602_))));
        assertFalse(isOceanBiome(new Holder.Reference<Biome>(null, new Biome(), Set.of())));
    }

    @Test
    void nestPositionsSurviveSaveAndSpacingIsStrict() {
        ServerLevel level = StandInServer.newLevel(false);
        PoisonNestPosWorldData data = PoisonNestPosWorldData.get(level);
        // With no nests stored, any position passes at any spacing.
        assertTrue(data.isFarEnoughFromOtherNests(BlockPos.f_121853_, 100));
        data.addNest(new BlockPos(10, -20, 10));
        // Saving and then fetching again gives a different object read back from saved data, with
        // the nest and its negative y intact.
        level.m_8895_().save();
        PoisonNestPosWorldData loaded = PoisonNestPosWorldData.get(level);
        assertNotSame(data, loaded);
        assertEquals(List.of(new BlockPos(10, -20, 10)), loaded.getNestPositions());
        // dx 60, dz 80: exactly 100 apart passes; height is ignored
        assertTrue(loaded.isFarEnoughFromOtherNests(new BlockPos(70, 99, 90), 100));
        // Here dx is 60 and dz is 79, so the distance is about 99.2, under 100, and the check
        // fails even at the stored height.
        assertFalse(loaded.isFarEnoughFromOtherNests(new BlockPos(70, -20, 89), 100));
    }
}
