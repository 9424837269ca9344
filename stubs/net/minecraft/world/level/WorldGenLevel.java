// Stand-in for Minecraft 1.20.1 (host): WorldGenLevel, plain, written from its callers.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
