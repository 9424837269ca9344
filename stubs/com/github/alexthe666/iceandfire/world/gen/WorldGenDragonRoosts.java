// Stand-in for Ice and Fire (host): WorldGenDragonRoosts, plain, written from its callers.
package com.github.alexthe666.iceandfire.world.gen;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.world.IafWorldData;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A plain roost at the origin: each surface block of a disc goes through transform, each column
 * through handleCustomGeneration, then a chest with the roost's loot table and a dragon.
 */
public abstract class WorldGenDragonRoosts extends Feature<NoneFeatureConfiguration> {
    public static final int RADIUS = 5;
    protected final Block treasureBlock;

    protected WorldGenDragonRoosts(Codec<NoneFeatureConfiguration> codec, Block treasureBlock) {
        super(codec);
        this.treasureBlock = treasureBlock;
    }

    /**
     * Always builds the roost at the origin and returns true, with none of the config or
     * spawn-distance checks the real Ice and Fire roost makes before placing.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        // The disc radius is fixed at RADIUS here, while the real roost picks a random size.
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                if (x * x + z * z > RADIUS * RADIUS) continue;
                BlockPos top = getSurfacePosition(level, origin.m_7918_(x, 0, z)).m_7495_();
                level.m_7731_(top, transform(level.m_8055_(top)), 2);
                handleCustomGeneration(context, top, Math.sqrt(x * x + z * z));
            }
        }
        BlockPos chestPos = getSurfacePosition(level, origin);
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 2);
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) chest.m_59626_(getRoostLootTable(), context.m_225041_().m_188505_());
        // The dragon is spawned in whatever state create gives it; the real roost also sets things
        // such as its age before adding it.
        EntityDragonBase dragon = getDragonType().create(level.m_6018_());
        dragon.m_6034_(origin.m_123341_() + 0.5, chestPos.m_123342_() + 1, origin.m_123343_() + 0.5);
        level.m_7967_(dragon);
        return true;
    }

    public BlockPos getSurfacePosition(WorldGenLevel level, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    /**
     * Places one block and ignores random; the real method raises a small random pile of the block
     * around pos.
     */
    public void generateRoostPile(WorldGenLevel level, RandomSource random, BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 2);
    }

    protected abstract BlockState transform(BlockState state);
    protected abstract void handleCustomGeneration(FeaturePlaceContext<NoneFeatureConfiguration> context, BlockPos pos, double dist);
    protected abstract ResourceLocation getRoostLootTable();
    public abstract EntityType<? extends EntityDragonBase> getDragonType();
    public abstract String getId();
    public abstract IafWorldData.FeatureType getFeatureType();
}
