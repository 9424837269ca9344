// Stand-in for Minecraft 1.20.1 (host): BlockPathTypes, plain, written from its callers.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    DAMAGE_OTHER, DANGER_OTHER
}
