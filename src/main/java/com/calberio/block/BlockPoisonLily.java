/*
 * A bush plant block whose map colour, sound and lack of collision all come from its properties
 * chain, with no methods of its own.
 */
package com.calberio.block;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Plant block with no collision; ClientEvents renders it cutout.
 */
public class BlockPoisonLily extends BushBlock {

    public BlockPoisonLily() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283784_)
                .m_60918_(SoundType.f_56750_)
                .m_60910_());
    }
}
