// Stand-in for Minecraft 1.20.1 (host): an inclusive block box.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;

public class BoundingBox {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public int m_162395_() { return minX; }
    public int m_162396_() { return minY; }
    public int m_162398_() { return minZ; }
    public int m_162399_() { return maxX; }
    public int m_162400_() { return maxY; }
    public int m_162401_() { return maxZ; }

    public boolean m_71051_(Vec3i p) {
        return p.m_123341_() >= minX && p.m_123341_() <= maxX && p.m_123342_() >= minY && p.m_123342_() <= maxY
                && p.m_123343_() >= minZ && p.m_123343_() <= maxZ;
    }

    /**
     * Rounds down without the host's +1, so x 0..3 gives 1 here and 2 in the host.
     */
    public BlockPos m_162394_() {
        return new BlockPos(minX + (maxX - minX) / 2, minY + (maxY - minY) / 2, minZ + (maxZ - minZ) / 2);
    }
}
