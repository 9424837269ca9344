/*
 * Registers the poison forge recipe serializer and recipe type, both under the id
 * calberio:poison_forge. Two deferred registers hold them, and register attaches both to the mod
 * event bus.
 */
package com.calberio.registry;

import com.calberio.recipe.PoisonForgeRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "calberio");

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "calberio");

    /**
     * Serializer::new acts as the supplier, so the serializer needs a no-argument constructor.
     */
    public static final RegistryObject<RecipeSerializer<PoisonForgeRecipe>> POISON_FORGE_SERIALIZER =
            SERIALIZERS.register("poison_forge", PoisonForgeRecipe.Serializer::new);

    /**
     * RecipeType needs no methods, so this anonymous instance works as a marker. Because it does
     * not override equals, recipe lookups match it only by identity.
     */
    public static final RegistryObject<RecipeType<PoisonForgeRecipe>> POISON_FORGE_TYPE =
            RECIPE_TYPES.register("poison_forge", () -> new RecipeType<PoisonForgeRecipe>() {
                @Override
                public String toString() {
                    return "calberio:poison_forge";
                }
            });

    /**
     * Both registers must be attached; skipping either leaves its RegistryObject empty.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        RECIPE_TYPES.register(eventBus);
    }
}
