// Stand-in for Minecraft 1.20.1 (host): ServerChunkCache, plain, written from its callers.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ChunkGenerator generator;

    public ServerChunkCache(ChunkGenerator generator) {
        this.generator = generator;
    }

    public ChunkGenerator m_8481_() { return generator; }
}
