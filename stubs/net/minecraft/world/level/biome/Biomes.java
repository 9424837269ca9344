// Stand-in for Minecraft 1.20.1 (host): Biomes, plain, written from its callers.
package net.minecraft.world.level.biome;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;

public class Biomes {
    /**
     * Holders with fixed tags; the host's Biomes fields are only keys.
     */
    public static final Holder<Biome> PLAINS = new Holder.Reference<>(key("plains"), new Biome(), Set.of());
    public static final Holder<Biome> OCEAN = new Holder.Reference<>(key("ocean"), new Biome(), Set.of(BiomeTags.f_207603_));

    private static ResourceKey<Biome> key(String id) {
        return new ResourceKey<>(new ResourceLocation("worldgen/biome"), new ResourceLocation(id));
    }
}
