// Stand-in for Minecraft 1.20.1 (host): only its JSON item-stack reader is needed.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        return new ItemStack(Ingredient.m_43917_(json).items.get(0), GsonHelper.m_13824_(json, "count", 1));
    }
}
