// Stand-in for Minecraft 1.20.1 (host): TagKey, plain, written from its callers.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
    public static <T> TagKey<T> of(String id) { return new TagKey<>(new ResourceLocation(id)); }
}
