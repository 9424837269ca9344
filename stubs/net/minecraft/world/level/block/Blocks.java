// Stand-in for Minecraft 1.20.1 (host): Blocks, plain, written from its callers.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.Tags;

public class Blocks {
    /** The host's own blocks, registered under these ids before the mod's. */
    public static final Map<ResourceLocation, Block> ALL = new LinkedHashMap<>();
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().air()));
    public static final Block BEDROCK = reg("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    /**
     * Tags here are only those listed; the host loads block tags from data packs, with more per
     * block.
     */
    public static final Block STONE = reg("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F).tags(Tags.Blocks.STONE)));
    public static final Block DIRT = reg("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).tags(BlockTags.f_144274_)));
    public static final Block f_50440_ = reg("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).tags(BlockTags.f_144274_)));
    /**
     * The id is the field name itself, not the host's name for this block.
     */
    public static final Block f_152481_ = reg("f_152481_", new Block(Properties.m_284310_().m_60978_(0.5F).tags(BlockTags.f_144274_)));
    public static final Block f_50034_ = reg("f_50034_", new Block(Properties.m_284310_().m_60910_()));
    public static final Block GRAVEL = reg("gravel", new Block(Properties.m_284310_().m_60978_(0.6F).tags(Tags.Blocks.GRAVEL)));
    public static final Block COBBLESTONE = reg("cobblestone", new Block(Properties.m_284310_().m_60913_(2.0F, 6.0F).tags(Tags.Blocks.COBBLESTONE)));
    public static final Block OAK_LOG = reg("oak_log", new Block(Properties.m_284310_().m_60978_(2.0F).tags(BlockTags.f_13090_)));
    public static final Block f_49990_ = reg("water", new Block(Properties.m_284310_().m_60978_(100.0F).fluid(Fluids.f_76193_)));
    public static final Block f_50087_ = reg("chest", new ChestBlock(Properties.m_284310_().m_60978_(2.5F)));

    private static Block reg(String id, Block block) {
        ALL.put(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
