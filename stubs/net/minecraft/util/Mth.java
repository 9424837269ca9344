// Stand-in for Minecraft 1.20.1 (host): Mth, plain, written from its callers.
package net.minecraft.util;

public class Mth {
    /** A position's seed: any fixed mix of the three coordinates. */
    public static long m_14130_(int x, int y, int z) {
        return java.util.Objects.hash(x, y, z) * 0x9E3779B97F4A7C15L;
    }
}
