/*
 * Registers one block entity type, poison_forge, under the calberio namespace; register must be
 * given the event bus so the deferred entry is created.
 */
package com.calberio.registry;

import com.calberio.block.entity.TileEntityPoisonForge;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block Entity registry for Poison Dragons Mod
 */
public class ModBlockEntities {

	/**
	 * The "calberio" namespace must match the one the other registers use.
	 */
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
			ForgeRegistries.BLOCK_ENTITY_TYPES, "calberio");

	/**
	 * One type, constructed through TileEntityPoisonForge::new, is tied to all three forge blocks.
	 * Those blocks are looked up with get() inside the supplier, so their entries must already
	 * exist when it runs.
	 */
	public static final RegistryObject<BlockEntityType<TileEntityPoisonForge>> POISON_FORGE = BLOCK_ENTITIES
			.register("poison_forge",
					() -> BlockEntityType.Builder.m_155273_(
							TileEntityPoisonForge::new,
							new Block[]{
							ModBlocks.POISON_FORGE_CORE.get(),
							ModBlocks.POISON_FORGE_BRICK.get(),
							ModBlocks.POISON_FORGE_INPUT.get()})
							.m_58966_(null));

	public static void register(IEventBus eventBus) {
		BLOCK_ENTITIES.register(eventBus);
	}
}
