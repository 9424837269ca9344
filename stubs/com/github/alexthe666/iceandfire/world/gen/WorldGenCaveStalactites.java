// Stand-in for Ice and Fire (host): WorldGenCaveStalactites, plain, written from its callers.
package com.github.alexthe666.iceandfire.world.gen;

import net.minecraft.world.level.block.Block;

public class WorldGenCaveStalactites {
    public final Block block;
    public final int maxHeight;

    public WorldGenCaveStalactites(Block block, int maxHeight) {
        this.block = block;
        this.maxHeight = maxHeight;
    }
}
