// Stand-in for Minecraft 1.20.1 (host): Registries, plain, written from its callers.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.registry("creative_mode_tab");
    public static final ResourceKey<Registry<StructureType<?>>> f_256938_ = ResourceKey.registry("worldgen/structure_type");
    public static final ResourceKey<Registry<StructurePieceType>> f_256786_ = ResourceKey.registry("worldgen/structure_piece");
}
