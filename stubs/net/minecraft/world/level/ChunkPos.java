// Stand-in for Minecraft 1.20.1 (host): a chunk's position (16x16 columns).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int x, z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public BlockPos m_151394_(int y) {
        return new BlockPos((x << 4) + 7, y, (z << 4) + 7);
    }
}
