// Stand-in for Minecraft 1.20.1 (host): RandomSource, plain, written from its callers.
package net.minecraft.util;

/**
 * Backed by java.util.Random, so seeded sequences differ from the game's generators.
 */
public interface RandomSource {
    int m_188503_(int bound);
    boolean m_188499_();
    float m_188501_();
    long m_188505_();

    static RandomSource m_216327_() { return new Simple(new java.util.Random()); }
    static RandomSource m_216335_(long seed) { return new Simple(new java.util.Random(seed)); }

    record Simple(java.util.Random random) implements RandomSource {
        public int m_188503_(int bound) { return random.nextInt(bound); }
        public boolean m_188499_() { return random.nextBoolean(); }
        public float m_188501_() { return random.nextFloat(); }
        public long m_188505_() { return random.nextLong(); }
    }
}
