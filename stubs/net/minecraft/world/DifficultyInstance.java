// Stand-in for Minecraft 1.20.1 (host): DifficultyInstance, plain, written from its callers.
package net.minecraft.world;

public class DifficultyInstance {
}
