/*
 * Registers four entity types under the calberio namespace: the dragon, its egg, its charge and
 * its skull. It also holds one PoisonDragonType instance as POISON_DRAGON_TYPE. Each type is built
 * lazily in a supplier passed to ENTITIES, with the same id string given both to register and to
 * m_20712_. register must attach ENTITIES to the event bus before any RegistryObject here is
 * resolved.
 */
package com.calberio.registry;

import com.github.alexthe666.iceandfire.entity.DragonType;
import com.calberio.entity.EntityPoisonDragon;
import com.calberio.entity.EntityPoisonDragonCharge;
import com.calberio.entity.EntityPoisonDragonSkull;
import com.calberio.entity.EntityPoisonEgg;
import com.calberio.entity.PoisonDragonType;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity registry for Poison Dragons Mod
 */
public class ModEntities {

	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"calberio");

	// Initialize dragon type
	public static final DragonType POISON_DRAGON_TYPE = new PoisonDragonType();

	// Main Poison Dragon Entity
	public static final RegistryObject<EntityType<EntityPoisonDragon>> POISON_DRAGON = ENTITIES.register("poison_dragon",
			() -> EntityType.Builder.<EntityPoisonDragon>m_20704_(EntityPoisonDragon::new, MobCategory.MONSTER)
					.m_20699_(1.2F, 0.8F)
					.m_20702_(64)
					.m_20717_(3)
					.m_20712_("poison_dragon"));

	// Eggs, charges and skulls
	public static final RegistryObject<EntityType<EntityPoisonEgg>> POISON_EGG = ENTITIES.register("poison_egg",
			() -> EntityType.Builder.<EntityPoisonEgg>m_20704_(EntityPoisonEgg::new, MobCategory.MISC)
					.m_20699_(0.7F, 0.9F)
					.m_20702_(64)
					.m_20717_(3)
					.m_20712_("poison_egg"));

	/**
	 * The charge passes 10 to m_20717_ where the other three types pass 3, while all four pass 64
	 * to m_20702_.
	 */
	public static final RegistryObject<EntityType<EntityPoisonDragonCharge>> POISON_DRAGON_CHARGE = ENTITIES
			.register("poison_dragon_charge",
					() -> EntityType.Builder.<EntityPoisonDragonCharge>m_20704_(EntityPoisonDragonCharge::new, MobCategory.MISC)
							.m_20699_(1.0F, 1.0F)
							.m_20702_(64)
							.m_20717_(10)
							.m_20712_("poison_dragon_charge"));

	/**
	 * Like the egg and the charge, the skull is a MISC entity, which leaves MONSTER to the dragon
	 * alone.
	 */
	public static final RegistryObject<EntityType<EntityPoisonDragonSkull>> POISON_DRAGON_SKULL = ENTITIES.register("poison_dragon_skull",
			() -> EntityType.Builder.<EntityPoisonDragonSkull>m_20704_(EntityPoisonDragonSkull::new, MobCategory.MISC)
					.m_20699_(1.0F, 1.0F)
					.m_20702_(64)
					.m_20717_(3)
					.m_20712_("poison_dragon_skull"));

	/**
	 * Must run with the mod event bus, or none of the four types is registered.
	 */
	public static void register(IEventBus eventBus) {
		ENTITIES.register(eventBus);
	}
}
