// Stand-in for Minecraft 1.20.1 (host): BlockTags, plain, written from its callers.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Keys carry only a location, unlike the game's TagKey, which is also bound to a registry.
 */
public class BlockTags {
    public static final TagKey<Block> f_144274_ = TagKey.of("minecraft:dirt");
    public static final TagKey<Block> f_13106_ = TagKey.of("minecraft:leaves");
    public static final TagKey<Block> f_13090_ = TagKey.of("minecraft:logs");
    public static final TagKey<Block> f_13035_ = TagKey.of("minecraft:flowers");
    public static final TagKey<Block> f_13041_ = TagKey.of("minecraft:small_flowers");
    public static final TagKey<Block> f_13073_ = TagKey.of("minecraft:saplings");
}
