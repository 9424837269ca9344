// Stand-in for Minecraft 1.20.1 (host): block to quarter (4-block biome cell) coordinates.
package net.minecraft.core;

public class QuartPos {
    public static int m_175400_(int block) {
        return block >> 2;
    }
}
