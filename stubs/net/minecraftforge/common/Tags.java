// Stand-in for Forge 47 (host): Tags, plain, written from its callers.
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> GRAVEL = TagKey.of("forge:gravel");
        public static final TagKey<Block> STONE = TagKey.of("forge:stone");
        public static final TagKey<Block> COBBLESTONE = TagKey.of("forge:cobblestone");
    }
}
