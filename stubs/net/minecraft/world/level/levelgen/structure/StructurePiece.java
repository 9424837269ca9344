// Stand-in for Minecraft 1.20.1 (host): a piece of a structure, saved to and restored from a tag.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class StructurePiece {
    /**
     * Six separate ints; the host saves the box as one BB array.
     */
    private static final String[] BOX = {"BBMinX", "BBMinY", "BBMinZ", "BBMaxX", "BBMaxY", "BBMaxZ"};
    private final StructurePieceType type;
    private final int genDepth;
    protected BoundingBox f_73383_;
    private Direction orientation;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) {
        this.type = type;
        this.genDepth = genDepth;
        this.f_73383_ = box;
    }

    /**
     * Orientation is not restored; the host reads it from O.
     */
    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), new BoundingBox(tag.m_128451_(BOX[0]), tag.m_128451_(BOX[1]), tag.m_128451_(BOX[2]),
                tag.m_128451_(BOX[3]), tag.m_128451_(BOX[4]), tag.m_128451_(BOX[5])));
    }

    public BoundingBox box() {
        return f_73383_;
    }

    /**
     * Only stores it; the host also derives mirror and rotation from it.
     */
    public void m_73519_(Direction orientation) {
        this.orientation = orientation;
    }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    public CompoundTag save(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", ForgeRegistries.byKey(Registries.f_256786_).getKey(type).toString());
        int[] box = {f_73383_.m_162395_(), f_73383_.m_162396_(), f_73383_.m_162398_(), f_73383_.m_162399_(), f_73383_.m_162400_(), f_73383_.m_162401_()};
        for (int i = 0; i < 6; i++) {
            tag.m_128405_(BOX[i], box[i]);
        }
        tag.m_128405_("GD", genDepth);
        m_183620_(context, tag);
        return tag;
    }

    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos);
}
