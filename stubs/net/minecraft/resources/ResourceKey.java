// Stand-in for Minecraft 1.20.1 (host): ResourceKey, plain, written from its callers.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, ResourceLocation location) {
        // Builds a new key on each call; the host interns its keys.
        return new ResourceKey<>(registry.location(), location);
    }

    public static <T> ResourceKey<net.minecraft.core.Registry<T>> registry(String path) {
        return new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(path));
    }

    public ResourceLocation m_135782_() { return location; }
}
