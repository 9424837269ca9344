// Stand-in for Minecraft 1.20.1 (host): what a piece is saved and loaded with (nothing, here).
package net.minecraft.world.level.levelgen.structure.pieces;

public class StructurePieceSerializationContext {
}
