// Stand-in for Minecraft 1.20.1 (host): how a block state is drawn.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
