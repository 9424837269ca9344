// Stand-in for Minecraft 1.20.1 (host): LevelReader, plain, written from its callers.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader {
    BlockState m_8055_(BlockPos pos);
    BlockEntity m_7702_(BlockPos pos);
    Holder<Biome> m_204166_(BlockPos pos);
    int m_6924_(Heightmap.Types type, int x, int z);
    int m_141937_();
    int m_151558_();

    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
