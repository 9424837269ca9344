/*
 * Registers two world generation features under the calberio namespace, dragon roosts and dragon
 * caves. Each is built in a supplier from its world-gen class, and register hooks FEATURES onto
 * the event bus.
 */
package com.calberio.registry;

import com.calberio.world.WorldGenPoisonDragonCave;
import com.calberio.world.WorldGenPoisonDragonRoosts;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Feature registry for Poison Dragons Mod
 */
public class ModFeatures {
	
	public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(
			ForgeRegistries.FEATURES, "calberio");
	
	// Dragon world generation
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> POISON_DRAGON_ROOSTS =
			FEATURES.register("poison_dragon_roosts", 
					() -> new WorldGenPoisonDragonRoosts(NoneFeatureConfiguration.f_67815_));
	
	/**
	 * Like the roosts, the caves are typed on NoneFeatureConfiguration and constructed with
	 * NoneFeatureConfiguration.f_67815_.
	 */
	public static final RegistryObject<Feature<NoneFeatureConfiguration>> POISON_DRAGON_CAVES =
			FEATURES.register("poison_dragon_caves", 
					() -> new WorldGenPoisonDragonCave(NoneFeatureConfiguration.f_67815_));
	
	/**
	 * Unless this is called on the mod event bus, neither feature is registered.
	 */
	public static void register(IEventBus eventBus) {
		FEATURES.register(eventBus);
	}
}
