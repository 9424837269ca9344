// Stand-in for Minecraft 1.20.1 (host): ChestBlockEntity, plain, written from its callers.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity {
    public ResourceLocation lootTable;

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.CHEST, pos, state);
    }

    /**
     * The seed is dropped; the host stores it too.
     */
    public void m_59626_(ResourceLocation lootTable, long seed) {
        this.lootTable = lootTable;
    }
}
