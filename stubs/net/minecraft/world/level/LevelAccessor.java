// Stand-in for Minecraft 1.20.1 (host): LevelAccessor, plain, written from its callers.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    boolean m_7967_(Entity entity);
}
