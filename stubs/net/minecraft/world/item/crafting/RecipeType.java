// Stand-in for Minecraft 1.20.1 (host): a kind of recipe, compared by identity.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
