/*
 * Describes one Poison Forge recipe as an input ingredient, a blood ingredient, a result stack and
 * a cook time, all fixed at construction. m_5818_ matches a container by testing slot index 0
 * against the input and index 1 against the blood, while isValidInput and isValidBlood each test a
 * single stack against one ingredient. The nested Serializer builds instances from a JSON object
 * or a network buffer and writes them back to a buffer. The recipe names that serializer and its
 * recipe type through ModRecipes.
 */
package com.calberio.recipe;

import com.google.gson.JsonObject;
import com.calberio.registry.ModRecipes;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Poison Forge Recipe - custom recipe for the Poison Forge with blood catalyst
 */
public class PoisonForgeRecipe implements Recipe<Container> {

	private final ResourceLocation id;
	private final Ingredient input;
	private final Ingredient blood;
	private final ItemStack result;
	private final int cookTime;

	public PoisonForgeRecipe(ResourceLocation id, Ingredient input, Ingredient blood, ItemStack result, int cookTime) {
		this.id = id;
		this.input = input;
		this.blood = blood;
		this.result = result;
		this.cookTime = cookTime;
	}

	public Ingredient getInput() {
		return input;
	}

	public Ingredient getBlood() {
		return blood;
	}

	public int getCookTime() {
		return cookTime;
	}

	public boolean isValidInput(ItemStack stack) {
		return input.test(stack);
	}

	public boolean isValidBlood(ItemStack stack) {
		return blood.test(stack);
	}

	@Override
	public boolean m_5818_(Container container, Level level) {
		// Both tests must pass and the slot order is fixed, so an input item at index 1 does not
		// match even if the blood sits at index 0.
		return input.test(container.m_8020_(0)) && blood.test(container.m_8020_(1));
	}

	@Override
	public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
		return result.m_41777_();
	}

	@Override
	public boolean m_8004_(int width, int height) {
		// Returns true for every width and height, so no grid size rules this recipe out.
		return true;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess registryAccess) {
		// This method and getResultItem return the stored result field itself, whereas m_5874_
		// returns the value of result.m_41777_().
		return result;
	}

	public ItemStack getResultItem() {
		return result;
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return ModRecipes.POISON_FORGE_SERIALIZER.get();
	}

	@Override
	public RecipeType<?> m_6671_() {
		return ModRecipes.POISON_FORGE_TYPE.get();
	}

	/**
	 * Serializer for reading Poison Forge recipes from JSON and the network
	 */
	public static class Serializer implements RecipeSerializer<PoisonForgeRecipe> {

		@Override
		public PoisonForgeRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
			// input, blood and result are each read through GsonHelper.m_13930_ on their named
			// keys, while cook_time alone has a fallback value.
			Ingredient input = Ingredient.m_43917_(GsonHelper.m_13930_(json, "input"));
			Ingredient blood = Ingredient.m_43917_(GsonHelper.m_13930_(json, "blood"));
			ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
			int cookTime = GsonHelper.m_13824_(json, "cook_time", 200); // Default 10 seconds (200 ticks)

			return new PoisonForgeRecipe(recipeId, input, blood, result, cookTime);
		}

		@Nullable
		@Override
		public PoisonForgeRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
			// Fields are read in the same order m_6178_ writes them: input, blood, result, then
			// cook time as an int. Changing either side alone misaligns every field after it.
			Ingredient input = Ingredient.m_43940_(buffer);
			Ingredient blood = Ingredient.m_43940_(buffer);
			ItemStack result = buffer.m_130267_();
			int cookTime = buffer.readInt();

			return new PoisonForgeRecipe(recipeId, input, blood, result, cookTime);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buffer, PoisonForgeRecipe recipe) {
			recipe.input.m_43923_(buffer);
			recipe.blood.m_43923_(buffer);
			buffer.m_130055_(recipe.result);
			buffer.writeInt(recipe.cookTime);
		}
	}
}
