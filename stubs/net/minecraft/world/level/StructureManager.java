// Stand-in for Minecraft 1.20.1 (host): the structure manager passed to pieces (unused by them).
package net.minecraft.world.level;

public class StructureManager {
}
