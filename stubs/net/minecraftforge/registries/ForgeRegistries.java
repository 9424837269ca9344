// Stand-in for Forge 47 (host): ForgeRegistries, plain, written from its callers.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/**
 * Unlike Forge, whose fields are IForgeRegistry values taken from its registry manager, these are
 * fixed ForgeRegistry instances.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type");
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_type");
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu");
    public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>("recipe_serializer");
    public static final ForgeRegistry<RecipeType<?>> RECIPE_TYPES = new ForgeRegistry<>("recipe_type");
    public static final ForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>("worldgen/feature");
    private static final ForgeRegistry<StructureType<?>> STRUCTURE_TYPES = new ForgeRegistry<>(Registries.f_256938_.m_135782_().m_135815_());
    private static final ForgeRegistry<StructurePieceType> STRUCTURE_PIECES = new ForgeRegistry<>(Registries.f_256786_.m_135782_().m_135815_());
    private static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_.m_135782_().m_135815_());

    /** Every registry, in the order the host fires their RegisterEvents. */
    public static final List<ForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, ENTITY_TYPES, BLOCK_ENTITY_TYPES, MENU_TYPES,
            RECIPE_SERIALIZERS, RECIPE_TYPES, FEATURES, STRUCTURE_TYPES, STRUCTURE_PIECES, CREATIVE_MODE_TABS);

    @SuppressWarnings("unchecked")
    public static <T> ForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (ForgeRegistry<T>) ALL.stream().filter(r -> r.key.equals(key)).findFirst().orElseThrow();
    }
}
