/*
 * Declares the mod's blocks and pairs each one with a block item, queueing both in
 * DeferredRegisters under the calberio namespace. Every constant goes through registerBlock,
 * which enqueues a block supplier and an item supplier under the same name. No block is
 * constructed until the registries run those suppliers. register must be called once with the mod
 * event bus for either list to take effect.
 */
package com.calberio.registry;

import com.github.alexthe666.iceandfire.block.BlockGoldPile;
import com.calberio.block.BlockAcidBlock;
import com.calberio.block.BlockPoisonDragonsteelBlock;
import com.calberio.block.BlockPoisonForgeBrick;
import com.calberio.block.BlockPoisonForgeCore;
import com.calberio.block.BlockPoisonForgeInput;
import com.calberio.block.BlockPoisonLily;
import com.calberio.block.BlockPoisonedBlock;

import java.util.function.Supplier;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * BLOCKS and BLOCK_ITEMS must stay above the RegistryObject fields: static initializers run in
     * text order, and registerBlock would otherwise find them null.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "calberio");
    public static final DeferredRegister<Item> BLOCK_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "calberio");

    public static final RegistryObject<Block> ACID_BLOCK = registerBlock("acid_block", BlockAcidBlock::new);

    public static final RegistryObject<Block> POISON_FORGE_CORE = registerBlock("poison_forge_core", BlockPoisonForgeCore::new);
    public static final RegistryObject<Block> POISON_FORGE_BRICK = registerBlock("poison_forge_brick", BlockPoisonForgeBrick::new);
    public static final RegistryObject<Block> POISON_FORGE_INPUT = registerBlock("poison_forge_input", BlockPoisonForgeInput::new);
    public static final RegistryObject<Block> POISON_DRAGONSTEEL_BLOCK = registerBlock("poison_dragonsteel_block", BlockPoisonDragonsteelBlock::new);

    public static final RegistryObject<Block> POISON_LILY = registerBlock("poison_lily", BlockPoisonLily::new);
    public static final RegistryObject<Block> POISONED_BLOCK = registerBlock("poisoned_block", BlockPoisonedBlock::new);

    // Malachite ore and block
    public static final RegistryObject<Block> MALACHITE_ORE = registerBlock("malachite_ore", 
        () -> new DropExperienceBlock(Block.Properties.m_284310_()
            .m_284180_(MapColor.f_283947_)
            .m_60918_(SoundType.f_56742_)
            .m_60913_(3.0F, 3.0F)
            .m_60999_(), 
            UniformInt.m_146622_(1, 3)));
    /**
     * Shares the plain ore's DropExperienceBlock setup and UniformInt from (1, 3). It differs in
     * map colour and sound, and it passes 4.5F instead of 3.0F as the first m_60913_ argument.
     */
    public static final RegistryObject<Block> DEEPSLATE_MALACHITE_ORE = registerBlock("deepslate_malachite_ore", 
        () -> new DropExperienceBlock(Block.Properties.m_284310_()
            .m_284180_(MapColor.f_283875_)
            .m_60918_(SoundType.f_154677_)
            .m_60913_(4.5F, 3.0F)
            .m_60999_(), 
            UniformInt.m_146622_(1, 3)));
    /**
     * The raw and finished malachite blocks share a colour and m_60913_(5.0F, 6.0F) and differ
     * only in SoundType.
     */
    public static final RegistryObject<Block> RAW_MALACHITE_BLOCK = registerBlock("raw_malachite_block", 
        () -> new Block(Block.Properties.m_284310_()
            .m_284180_(MapColor.f_283812_)
            .m_60918_(SoundType.f_56742_)
            .m_60913_(5.0F, 6.0F)
            .m_60999_()));
    public static final RegistryObject<Block> MALACHITE_BLOCK = registerBlock("malachite_block", 
        () -> new Block(Block.Properties.m_284310_()
            .m_284180_(MapColor.f_283812_)
            .m_60918_(SoundType.f_56743_)
            .m_60913_(5.0F, 6.0F)
            .m_60999_()));
    /**
     * Reuses the imported BlockGoldPile class as is, through its constructor reference.
     */
    public static final RegistryObject<Block> MALACHITE_PILE = registerBlock("malachite_pile", BlockGoldPile::new);

    // Poison Scale Blocks
    public static final RegistryObject<Block> POISON_SCALE_BLOCK_TOXIC_GREEN = registerBlock("poison_scale_block_toxic_green", 
        () -> new Block(Block.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 6.0F).m_60999_()));
    /**
     * The four scale blocks are identical apart from their MapColor.
     */
    public static final RegistryObject<Block> POISON_SCALE_BLOCK_VENOM_PURPLE = registerBlock("poison_scale_block_venom_purple", 
        () -> new Block(Block.Properties.m_284310_().m_284180_(MapColor.f_283889_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 6.0F).m_60999_()));
    public static final RegistryObject<Block> POISON_SCALE_BLOCK_PLAGUE_BLACK = registerBlock("poison_scale_block_plague_black", 
        () -> new Block(Block.Properties.m_284310_().m_284180_(MapColor.f_283927_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 6.0F).m_60999_()));
    public static final RegistryObject<Block> POISON_SCALE_BLOCK_ACID_YELLOW = registerBlock("poison_scale_block_acid_yellow", 
        () -> new Block(Block.Properties.m_284310_().m_284180_(MapColor.f_283832_).m_60918_(SoundType.f_56742_).m_60913_(3.0F, 6.0F).m_60999_()));

    /**
     * Registers the block first, then an item of the same name. The item supplier calls
     * toReturn.get() only when the item is built, because the block does not exist while this
     * class initializes. The result is typed as T so callers keep the concrete block type.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        BLOCK_ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    /**
     * Both calls are needed: every BLOCK_ITEMS entry wraps a block that comes from BLOCKS.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        BLOCK_ITEMS.register(eventBus);
    }
}
