// Stand-in for Ice and Fire (host): IafBlockRegistry, plain, written from its callers.
package com.github.alexthe666.iceandfire.block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafBlockRegistry {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "iceandfire");
    public static final RegistryObject<Block> DRAGON_BONE_BLOCK = BLOCKS.register("dragon_bone_block", () -> new Block(Block.Properties.m_284310_().m_60913_(2.0F, 5.0F)));
}
