// Stand-in for Minecraft 1.20.1 (host): BushBlock, plain, written from its callers.
package net.minecraft.world.level.block;

public class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }
}
