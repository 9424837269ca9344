// Stand-in for Minecraft 1.20.1 (host): a structure, its settings, generation context and stub.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    public final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    // The codec builds the structure from the settings it is given.
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return input -> factory.apply((StructureSettings) input);
    }

    // The stub stands at the chunk's middle column, at the height the heightmap gives there.
    protected static Optional<GenerationStub> m_226585_(GenerationContext context, Heightmap.Types type, Consumer<StructurePiecesBuilder> generator) {
        BlockPos mid = context.f_226628_().m_151394_(0);
        int y = context.level().m_6924_(type, mid.m_123341_(), mid.m_123343_());
        return Optional.of(new GenerationStub(new BlockPos(mid.m_123341_(), y, mid.m_123343_()), generator));
    }

    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public abstract StructureType<?> m_213658_();

    public static class StructureSettings {
    }

    public record GenerationContext(ChunkGenerator f_226622_, BiomeSource f_226623_, RandomState f_226624_, RandomSource f_226626_, ChunkPos f_226628_, WorldGenLevel level) {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
        // Runs the generator on a new builder and hands back the pieces it added.
        public List<StructurePiece> pieces() {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            generator.accept(builder);
            return builder.pieces();
        }
    }
}
