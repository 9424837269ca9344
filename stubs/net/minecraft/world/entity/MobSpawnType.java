// Stand-in for Minecraft 1.20.1 (host): MobSpawnType, plain, written from its callers.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWN_EGG, STRUCTURE, COMMAND
}
