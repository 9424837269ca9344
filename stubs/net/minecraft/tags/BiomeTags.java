// Stand-in for Minecraft 1.20.1 (host): BiomeTags, plain, written from its callers.
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    public static final TagKey<Biome> f_207603_ = TagKey.of("minecraft:is_ocean");
    public static final TagKey<Biome> f_207602_ = TagKey.of("minecraft:is_deep_ocean");
}
