// Stand-in for Minecraft 1.20.1 (host): SpawnGroupData, plain, written from its callers.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
