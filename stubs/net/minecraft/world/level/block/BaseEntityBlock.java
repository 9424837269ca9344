// Stand-in for Minecraft 1.20.1 (host): BaseEntityBlock, plain, written from its callers.
package net.minecraft.world.level.block;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) {
        super(properties);
    }
}
