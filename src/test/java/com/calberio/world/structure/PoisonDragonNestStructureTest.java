/*
 * Checks the poison dragon nest structure from start to placement. structure() decodes the
 * registered type, context and pieces run its start for one seed and chunk, and place feeds the
 * resulting piece to the level chunk by chunk. A cave piece records its centre in
 * PoisonNestPosWorldData and carves a sphere, while a roost digs a basin and records nothing; both
 * add a chest and one dragon. Each test makes its own level, and pieces placed within one test
 * share it, so a later cave sees the nests of earlier ones.
 */
package com.calberio.world.structure;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.entity.EntityPoisonDragon;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModStructures;
import com.calberio.world.PoisonNestPosWorldData;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

public class PoisonDragonNestStructureTest {
    /**
     * One context shared by every save and reload in the class.
     */
    static final StructurePieceSerializationContext CTX = new StructurePieceSerializationContext();

    @BeforeAll
    static void load() {
        StandInServer.load();
    }

    static Structure structure() {
        return ModStructures.POISON_DRAGON_NEST_STRUCTURE_TYPE.get().codec().decode(new Structure.StructureSettings());
    }

    static Structure.GenerationContext context(ServerLevel level, long seed, int cx, int cz) {
        ChunkGenerator gen = level.m_7726_().m_8481_();
        // The random source is seeded only from seed, so the same seed and chunk give the same
        // start. Generator and biome source come from the level, which is why an ocean level
        // yields no start.
        return new Structure.GenerationContext(gen, gen.biomeSource, new RandomState(), RandomSource.m_216335_(seed), new ChunkPos(cx, cz), level);
    }

    static List<StructurePiece> pieces(ServerLevel level, long seed, int cx, int cz) {
        // Throws when the start found no place, as on an ocean level.
        return structure().m_214086_(context(level, seed, cx, cz)).orElseThrow().pieces();
    }

    /** The piece of the first seed whose start picks the wanted form. */
    static StructurePiece piece(ServerLevel level, boolean cave, int cx, int cz) {
        // A cave is the piece whose seed's first boolean is true, matching the IsCave tag checked
        // in the start test. The loop has no bound and runs until such a seed turns up.
        for (long seed = 0; ; seed += 4096) {
            if (RandomSource.m_216335_(seed).m_188499_() == cave) return pieces(level, seed, cx, cz).get(0);
        }
    }

    /** Places the piece the way the host does: once per chunk of its box, clipped to that chunk. */
    static void place(ServerLevel level, StructurePiece piece, long seed) {
        BoundingBox b = piece.box();
        RandomSource random = RandomSource.m_216335_(seed);
        // Shifting the box corners right by 4 gives chunk indexes, flooring negatives too, so x -1
        // falls in chunk -1.
        for (int cx = b.m_162395_() >> 4; cx <= b.m_162399_() >> 4; cx++) {
            for (int cz = b.m_162398_() >> 4; cz <= b.m_162401_() >> 4; cz++) {
                // Each clip keeps the box's full height. For a box from x 13 to 65, chunk 0 gets x
                // 13 to 15 and chunk 1 gets 16 to 31.
                BoundingBox chunk = new BoundingBox(Math.max(cx << 4, b.m_162395_()), b.m_162396_(), Math.max(cz << 4, b.m_162398_()),
                        Math.min((cx << 4) + 15, b.m_162399_()), b.m_162400_(), Math.min((cz << 4) + 15, b.m_162401_()));
                // One random source runs through the chunks in x-then-z order, so a given seed and
                // box always place the same blocks. No structure manager is passed.
                piece.m_213694_(level, null, level.m_7726_().m_8481_(), random, chunk, new ChunkPos(cx, cz), new BlockPos(cx << 4, 0, cz << 4));
            }
        }
    }

    /** A cave nest's chest below its centre and its one stage-5 dragon above the chest. */
    public static void assertChestAndDragon(ServerLevel level, BlockPos c) {
        // The chest is at offset 2, -14, 2 from the centre and the dragon at 0, -13, 0. The size
        // check means the level must hold no other entity.
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(c.m_7918_(2, -14, 2));
        assertEquals("calberio:chest/poison_dragon_female", chest.lootTable.toString());
        assertEquals(1, level.entities().size());
        EntityPoisonDragon dragon = (EntityPoisonDragon) level.entities().get(0);
        assertEquals(5, dragon.getDragonStage());
        assertEquals(c.m_7918_(0, -13, 0), dragon.m_20183_());
    }

    static StructurePiece reload(CompoundTag tag) {
        // Rebuilds a piece the way a saved chunk would: the tag's id names the piece type, whose
        // loader reads the rest of the same tag.
        return ForgeRegistries.byKey(Registries.f_256786_).getValue(new ResourceLocation(tag.m_128461_("id"))).load(CTX, tag);
    }

    @Test
    void startGivesOneCaveOrRoostPieceOffOcean() {
        // Land chunk 2, 3 puts the start at x 2*16+7 = 39 and z 3*16+7 = 55, at y 64; the ocean
        // level gives nothing there.
        assertTrue(structure().m_214086_(context(StandInServer.newLevel(true), 0, 2, 3)).isEmpty());
        ServerLevel level = StandInServer.newLevel(false);
        assertEquals(new BlockPos(39, 64, 55), structure().m_214086_(context(level, 0, 2, 3)).orElseThrow().position());
        Set<Boolean> forms = new HashSet<>();
        // java.util.Random's first boolean only varies with seeds far apart
        for (long seed = 0; seed < 8 << 12; seed += 1 << 12) {
            List<StructurePiece> pieces = pieces(level, seed, 2, 3);
            assertEquals(1, pieces.size());
            CompoundTag tag = pieces.get(0).save(CTX);
            assertEquals("calberio:poison_dragon_nest_piece", tag.m_128461_("id"));
            assertEquals(RandomSource.m_216335_(seed).m_188499_(), tag.m_128471_("IsCave"));
            forms.add(tag.m_128471_("IsCave"));
            assertFalse(tag.m_128471_("SpawnedDragon"));
            assertEquals(39, tag.m_128451_("CenterX"));
            assertEquals(55, tag.m_128451_("CenterZ"));
            // BBMinX 13 is 26 below centre x 39, and BBMaxZ 81 is 26 above centre z 55, so the box
            // spans several chunks.
            assertEquals(13, tag.m_128451_("BBMinX"));
            assertEquals(81, tag.m_128451_("BBMaxZ"));
        }
        assertEquals(Set.of(true, false), forms);
    }

    @Test
    void cavePieceCarvesOneNestAcrossChunksAndKeepsOthersAway() {
        ServerLevel level = StandInServer.newLevel(false);
        // Chunk 0, 0 gives a centre at x 7, z 7; its y is whatever the piece chose.
        StructurePiece cave = piece(level, true, 0, 0);
        place(level, cave, 1);
        List<BlockPos> nests = PoisonNestPosWorldData.get(level).getNestPositions();
        assertEquals(1, nests.size());
        BlockPos c = nests.get(0);
        assertEquals(new BlockPos(7, c.m_123342_(), 7), c);
        Set<Block> walls = Set.of(ModBlocks.POISONED_BLOCK.get(), ModBlocks.ACID_BLOCK.get(), ModBlocks.MALACHITE_ORE.get(), ModBlocks.DEEPSLATE_MALACHITE_ORE.get());
        // Inside radius 15 only air, malachite piles or f_50087_ may remain. The shell from 15 to
        // 18 must be all wall blocks, and the cube corners past 18 are not checked.
        for (int x = -18; x <= 18; x++) for (int y = -18; y <= 18; y++) for (int z = -18; z <= 18; z++) {
            double d = Math.sqrt(x * x + y * y + z * z);
            Block b = level.m_8055_(c.m_7918_(x, y, z)).m_60734_();
            if (d <= 15) assertTrue(b == Blocks.f_50016_ || b == ModBlocks.MALACHITE_PILE.get() || b == Blocks.f_50087_);
            else if (d <= 18) assertTrue(walls.contains(b));
        }
        assertChestAndDragon(level, c);

        // reloaded from its tag, the piece keeps its fields and neither re-registers nor respawns
        CompoundTag tag = cave.save(CTX);
        // Placing set SpawnedDragon in the piece itself. An equal re-save shows that every field
        // survives the reload, and placing the reloaded piece again adds neither a nest nor a
        // dragon.
        assertTrue(tag.m_128471_("SpawnedDragon"));
        StructurePiece back = reload(tag);
        assertEquals(tag, back.save(CTX));
        place(level, back, 2);
        assertEquals(1, nests.size());
        assertEquals(1, level.entities().size());

        // a second cave 48 blocks off, inside minUndergroundNestDistance 350
        StructurePiece near = piece(level, true, 3, 0);
        place(level, near, 3);
        assertEquals(1, nests.size());
        assertEquals(1, level.entities().size());
        assertFalse(near.save(CTX).m_128471_("SpawnedDragon"));
        // The centre column of the refused cave is untouched stone from -63 up to 59, so nothing
        // was carved and no dragon came.
        for (int y = -63; y < 60; y++) assertSame(Blocks.STONE, level.m_8055_(new BlockPos(55, y, 7)).m_60734_());
    }

    @Test
    void caveAtTheLowestCentreThePieceCanPickIsCarved() {
        ServerLevel level = StandInServer.newLevel(false);
        // Chunk 1, 0 puts the centre at x 23, z 7.
        StructurePiece cave = piece(level, true, 1, 0);
        // a surface at -3 leaves radius 18 two centres, -30 and -29; this column picks the lower
        for (int y = -3; y <= 64; y++) level.m_7731_(new BlockPos(23, y, 7), Blocks.f_50016_.m_49966_(), 2);
        place(level, cave, 5);
        BlockPos c = new BlockPos(23, -30, 7);
        assertEquals(List.of(c), PoisonNestPosWorldData.get(level).getNestPositions());
        // Nine blocks along x from the centre lies inside the radius-15 hollow, so it must be air.
        assertTrue(level.m_8055_(c.m_7918_(9, 0, 0)).m_60795_());
        assertChestAndDragon(level, c);
    }

    @Test
    void roostPieceDigsBasinWithChestAndStageThreeDragon() {
        ServerLevel level = StandInServer.newLevel(false);
        // Chunk 5, 5 puts the roost centre at x 87, z 87. The trace down the centre column runs
        // floor at 60, chest at 61, dragon at 62, and air from 62 to 66.
        place(level, piece(level, false, 5, 5), 4);
        assertEquals(1, level.entities().size());
        EntityPoisonDragon dragon = (EntityPoisonDragon) level.entities().get(0);
        assertEquals(3, dragon.getDragonStage());
        assertEquals(new BlockPos(87, 62, 87), dragon.m_20183_());
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(new BlockPos(87, 61, 87));
        assertEquals("calberio:chest/poison_dragon_female", chest.lootTable.toString());
        Block floor = level.m_8055_(new BlockPos(87, 60, 87)).m_60734_();
        assertTrue(floor == ModBlocks.POISONED_BLOCK.get() || floor == ModBlocks.ACID_BLOCK.get());
        for (int y = 62; y <= 66; y++) assertTrue(level.m_8055_(new BlockPos(87, y, 87)).m_60795_());
        // the rim meets the terrain; beyond it the grass stays
        assertSame(Blocks.f_50440_, level.m_8055_(new BlockPos(111, 63, 87)).m_60734_());
        // A roost records no nest position, unlike a cave.
        assertTrue(PoisonNestPosWorldData.get(level).getNestPositions().isEmpty());
    }
}
