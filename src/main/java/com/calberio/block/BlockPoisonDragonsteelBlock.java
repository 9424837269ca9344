/*
 * Defines a block with no behaviour of its own, only fixed properties: a map colour, a sound type,
 * the values 10.0 and 1200.0, and the extra m_60999_ setting.
 */
package com.calberio.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class BlockPoisonDragonsteelBlock extends Block {

    public BlockPoisonDragonsteelBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283889_)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(10.0F, 1200.0F)
                .m_60999_());
    }
}
