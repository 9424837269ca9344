package com.calberio.block;

import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

/**
 * Centre of the 3x3x3 poison forge. The brick and input blocks share this behaviour: each holds a
 * TileEntityPoisonForge, which the server ticks through TileEntityPoisonForge.tick.
 */
public class BlockPoisonForgeCore extends BaseEntityBlock {

    public BlockPoisonForgeCore() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283889_)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(40.0F, 500.0F)
                .m_60999_());
    }

    // Drawn from its block model; BaseEntityBlock alone would leave it invisible
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityPoisonForge(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server ticks the forge, and only its own block entity type.
        if (level.f_46443_ || type != ModBlockEntities.POISON_FORGE.get()) return null;
        return (tickLevel, pos, tickState, blockEntity) -> TileEntityPoisonForge.tick(tickLevel, pos, tickState, (TileEntityPoisonForge) blockEntity);
    }
}
