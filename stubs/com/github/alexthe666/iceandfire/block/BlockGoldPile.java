// Stand-in for Ice and Fire (host): BlockGoldPile, plain, written from its callers.
package com.github.alexthe666.iceandfire.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockGoldPile extends Block {
    public static final Property<Integer> LAYERS = IntegerProperty.m_61631_("layers", 1, 8);

    public BlockGoldPile() {
        super(Properties.m_284310_().m_60978_(0.3F));
    }
}
