/*
 * Places a surface poison dragon roost: ocean biomes and submerged columns are ruled out first,
 * then the actual placement is left to super.m_142674_. The constructor hands malachite piles to
 * the parent as its pile block. The protected overrides supply the poison specifics: the loot
 * table, a block-conversion rule and an occasional acid pile. Only a successful placement is
 * logged.
 */
package com.calberio.world;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.world.IafWorldData;
import com.github.alexthe666.iceandfire.world.gen.WorldGenDragonRoosts;
import com.mojang.serialization.Codec;
import com.calberio.CalbeRio;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.common.Tags;

public class WorldGenPoisonDragonRoosts extends WorldGenDragonRoosts {

    private static final ResourceLocation ROOST_LOOT_TABLE = new ResourceLocation("calberio", "nest/poison_nest");

    public WorldGenPoisonDragonRoosts(Codec<NoneFeatureConfiguration> codec) {
        super(codec, ModBlocks.MALACHITE_PILE.get());
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos surfacePos = context.m_159777_();

        // Check if we're in an ocean biome - if so, don't spawn nests
        Holder<Biome> biome = world.m_204166_(surfacePos);
        if (PoisonWorldGenUtil.isOceanBiome(biome)) {
            return false;
        }

        // Both water checks run at the unshifted feature origin before any block is touched; a
        // rejection returns false without calling super.
        if (PoisonWorldGenUtil.isSubmergedOrOceanColumn(world, surfacePos.m_123341_(), surfacePos.m_123343_())) {
            return false;
        }

        // The parent's result is passed through unchanged, so a roost the parent declines is
        // reported as not placed and not logged.
        boolean placed = super.m_142674_(context);
        if (placed) {
            CalbeRio.LOGGER.info("[CalbeRio WorldGen] Successfully generated Poison Dragon Roost at {}", context.m_159777_());
        }
        return placed;
    }

    public EntityType<? extends EntityDragonBase> getDragonType() {
        return ModEntities.POISON_DRAGON.get();
    }

    protected ResourceLocation getRoostLootTable() {
        return ROOST_LOOT_TABLE;
    }

    /**
     * Branches are tested top to bottom and the first match wins, so a block in several tags takes
     * the earlier branch's result; for example, a stone-tagged block that also belongs to a later
     * tag becomes poisoned. Unmatched states are returned as they are.
     */
    protected BlockState transform(BlockState block) {
        Block toConvert = null;
        if (block.m_60713_(Blocks.f_50440_)) {
            toConvert = ModBlocks.POISONED_BLOCK.get();
        } else if (block.m_60713_(Blocks.f_152481_)) {
            toConvert = ModBlocks.POISONED_BLOCK.get();
        } else if (block.m_204336_(Tags.Blocks.GRAVEL)) {
            toConvert = ModBlocks.ACID_BLOCK.get();
        } else if (block.m_204336_(BlockTags.f_144274_)) {
            toConvert = ModBlocks.POISONED_BLOCK.get();
        } else if (block.m_204336_(Tags.Blocks.STONE)) {
            toConvert = ModBlocks.POISONED_BLOCK.get();
        } else if (block.m_204336_(Tags.Blocks.COBBLESTONE)) {
            toConvert = ModBlocks.ACID_BLOCK.get();
        } else if (block.m_204336_(BlockTags.f_13106_) || block.m_204336_(BlockTags.f_13090_)) {
            toConvert = ModBlocks.ACID_BLOCK.get();
        } else if (block.m_60713_(Blocks.f_50034_) || block.m_204336_(BlockTags.f_13035_)
                || block.m_204336_(BlockTags.f_13041_) || block.m_204336_(BlockTags.f_13073_)) {
            // This last branch clears its matches to air instead of converting them to a poison
            // block.
            toConvert = Blocks.f_50016_;
        }
        return toConvert != null ? toConvert.m_49966_() : block;
    }

    protected void handleCustomGeneration(FeaturePlaceContext<NoneFeatureConfiguration> context, BlockPos blockpos, double dist) {
        // Each call has a 1-in-1000 chance of an acid pile at the surface position found for
        // blockpos; dist is not used.
        if (context.m_225041_().m_188503_(1000) == 0) {
            generateRoostPile(context.m_159774_(), context.m_225041_(),
                    getSurfacePosition(context.m_159774_(), blockpos),
                    ModBlocks.ACID_BLOCK.get());
        }
    }

    public String getId() {
        return "poison_dragon_roost";
    }

    public IafWorldData.FeatureType getFeatureType() {
        // SURFACE, unlike the cave feature's UNDERGROUND, marks this as the above-ground roost.
        return IafWorldData.FeatureType.SURFACE;
    }
}
