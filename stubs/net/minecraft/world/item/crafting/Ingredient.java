// Stand-in for Minecraft 1.20.1 (host): the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    /** Plain: the accepted items. */
    public final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = List.copyOf(items);
    }

    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        // Air stays in the list; Minecraft's ingredient drops empty stacks.
        for (ItemLike item : items) list.add(new ItemStack(item).m_41720_());
        return new Ingredient(list);
    }

    public static Ingredient m_43917_(JsonElement json) {
        List<Item> list = new ArrayList<>();
        for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            // Only item entries are read; Minecraft also reads tag entries.
            String id = entry.getAsJsonObject().get("item").getAsString();
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            list.add(item);
        }
        return new Ingredient(list);
    }

    @Override
    public boolean test(ItemStack stack) {
        // With no items this rejects an empty stack, which Minecraft's ingredient accepts.
        return !stack.m_41619_() && items.contains(stack.m_41720_());
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.writeInt(items.size());
        for (Item item : items) buffer.m_130055_(new ItemStack(item));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        List<Item> list = new ArrayList<>();
        for (int i = buffer.readInt(); i > 0; i--) list.add(buffer.m_130267_().m_41720_());
        return new Ingredient(list);
    }
}
