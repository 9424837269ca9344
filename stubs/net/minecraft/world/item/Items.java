// Stand-in for Minecraft 1.20.1 (host): Items, plain, written from its callers.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /** The host's own items, registered under these ids before the mod's. */
    public static final Map<ResourceLocation, Item> ALL = new LinkedHashMap<>();
    public static final Item AIR = reg("air");
    public static final Item IRON_INGOT = reg("iron_ingot");
    public static final Item f_42675_ = reg("f_42675_");

    private static Item reg(String id) {
        Item item = new Item(new Item.Properties());
        ALL.put(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
