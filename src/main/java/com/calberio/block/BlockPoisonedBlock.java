package com.calberio.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * What poison charges, caves, nests and roosts leave behind. No behaviour beyond its properties;
 * ClientEvents renders it translucent.
 */
public class BlockPoisonedBlock extends Block {

    public BlockPoisonedBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283784_)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(1.5F, 6.0F));
    }
}
