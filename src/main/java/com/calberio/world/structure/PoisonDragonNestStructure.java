/*
 * Decides where poison dragon nests may start and gives each accepted start exactly one
 * PoisonDragonNestPiece. A start whose biome at height 64 is oceanic is dropped before any piece
 * exists. Otherwise the generation stub is placed against the ocean-floor heightmap, and the
 * builder adds a single piece whose cave or roost form comes from one coin flip of the context's
 * random.
 */
package com.calberio.world.structure;

import com.mojang.serialization.Codec;
import com.calberio.registry.ModStructures;
import com.calberio.world.PoisonWorldGenUtil;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class PoisonDragonNestStructure extends Structure {
    public static final Codec<PoisonDragonNestStructure> CODEC = m_226607_(PoisonDragonNestStructure::new);

    public PoisonDragonNestStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    public Optional<GenerationStub> m_214086_(GenerationContext context) {
        // The center is the chunk's position at y 0. Only its x and z matter, since the biome is
        // sampled at 64.
        BlockPos center = context.f_226628_().m_151394_(0);

        // QuartPos converts block coordinates to the 4-block cells that the biome source works in.
        Holder<Biome> biome = context.f_226623_().m_203407_(QuartPos.m_175400_(center.m_123341_()), QuartPos.m_175400_(64), QuartPos.m_175400_(center.m_123343_()), context.f_226624_().m_224579_());
        if (PoisonWorldGenUtil.isOceanBiome(biome)) {
            return Optional.empty();
        }

        return m_226585_(context, Heightmap.Types.OCEAN_FLOOR_WG, builder -> this.generatePieces(builder, context));
    }

    private void generatePieces(StructurePiecesBuilder builder, GenerationContext context) {
        BlockPos pos = context.f_226628_().m_151394_(0);
        // The piece receives the same chunk position used for the biome check, so the
        // rejected-ocean test and the built nest refer to one column.
        boolean isCave = context.f_226626_().m_188499_();

        builder.m_142679_(new PoisonDragonNestPiece(pos, isCave));
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.POISON_DRAGON_NEST_STRUCTURE_TYPE.get();
    }
}
