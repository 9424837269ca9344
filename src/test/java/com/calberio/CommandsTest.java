/*
 * Tests the calberio gencave and genroost commands on fresh levels. The cave test checks the
 * carved sphere block by block, the recorded nest, the chest and dragon, and that a second cave
 * 200 blocks away is refused. The roost test checks the poisoned disc and a dragon standing on a
 * nest-loot chest. The last test shows that a low permission level, an ocean level and surface
 * water each make both commands fail without changing the level.
 */
package com.calberio;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.entity.EntityPoisonDragon;
import com.calberio.registry.ModBlocks;
import com.calberio.world.PoisonNestPosWorldData;
import com.calberio.world.structure.PoisonDragonNestStructureTest;
import com.github.alexthe666.iceandfire.block.BlockGoldPile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import java.util.Set;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class CommandsTest {
    @BeforeAll
    static void load() {
        // Runs once before any test; each test then makes its own level.
        StandInServer.load();
    }

    /**
     * Builds a source at permission level 2 standing at (x, 64, 0.5). The tests pass 0.5 to centre
     * it on column 0, or 200.5 for a spot 200 blocks east.
     */
    static CommandSourceStack op(ServerLevel level, double x) {
        return new CommandSourceStack(level, new Vec3(x, 64, 0.5), 2);
    }

    @Test
    void genCaveCarvesFurnishedSphereAndKeepsNestsApart() throws Exception {
        ServerLevel level = StandInServer.newLevel(false);
        CommandSourceStack src = op(level, 0.5);
        // A success returns 1 with one result message; a refusal returns 0 and the same message
        // ends in false.
        assertEquals(1, StandInServer.COMMANDS.execute("calberio gencave", src));
        assertEquals(List.of("[CalbeRio] Cave Generation Result: true"), src.messages);
        List<BlockPos> nests = PoisonNestPosWorldData.get(level).getNestPositions();
        assertEquals(1, nests.size());
        BlockPos c = nests.get(0);
        // For a source at column 0 the cave centre lands at x=7, z=7, while its height may be
        // anywhere from -26 to 38.
        assertEquals(7, c.m_123341_());
        assertEquals(7, c.m_123343_());
        assertTrue(c.m_123342_() >= -26 && c.m_123342_() <= 38);
        Block ore = ModBlocks.MALACHITE_ORE.get(), deepOre = ModBlocks.DEEPSLATE_MALACHITE_ORE.get(), pile = ModBlocks.MALACHITE_PILE.get();
        Set<Block> walls = Set.of(ModBlocks.POISONED_BLOCK.get(), ModBlocks.ACID_BLOCK.get(), ore, deepOre);
        int piles = 0;
        // Scans a 37-block cube around the centre: distances up to 15 are the interior, and
        // distances above 15 up to 18 are the shell.
        for (int x = -18; x <= 18; x++) for (int y = -18; y <= 18; y++) for (int z = -18; z <= 18; z++) {
            double d = Math.sqrt(x * x + y * y + z * z);
            BlockPos p = c.m_7918_(x, y, z);
            BlockState s = level.m_8055_(p);
            Block b = s.m_60734_();
            // Only three kinds of block may appear inside radius 15, one of them the malachite
            // pile. Each pile must have 1 to 4 layers and sit on a block for which m_60795_ is
            // false.
            if (d <= 15) {
                assertTrue(b == Blocks.f_50016_ || b == pile || b == Blocks.f_50087_);
                if (b == pile) {
                    piles++;
                    int layers = s.m_61143_(BlockGoldPile.LAYERS);
                    assertTrue(layers >= 1 && layers <= 4);
                    assertFalse(level.m_8055_(p.m_7495_()).m_60795_());
                }
            } else if (d <= 18) {
                assertTrue(walls.contains(b));
                // Ore variants follow height: below y=0 the plain malachite ore must not appear,
                // and at y=0 or above the deepslate one must not.
                assertNotSame(p.m_123342_() < 0 ? ore : deepOre, b);
            }
        }
        // At least one pile must exist, so the test notices if furnishing never ran.
        assertTrue(piles > 0);
        PoisonDragonNestStructureTest.assertChestAndDragon(level, c);

        // 200 blocks off, within minUndergroundNestDistance 350
        CommandSourceStack near = op(level, 200.5);
        // The source at 200.5 gives a second cave site 200 blocks east of the first; because the
        // first nest is recorded, this one is refused with result 0.
        assertEquals(0, StandInServer.COMMANDS.execute("calberio gencave", near));
        assertEquals(List.of("[CalbeRio] Cave Generation Result: false"), near.messages);
        // The nest list and the entity count both stay at one, so the refused run neither records
        // a nest nor spawns a dragon.
        assertEquals(1, nests.size());
        assertEquals(1, level.entities().size());
    }

    @Test
    void genRoostConvertsDiscAndPlacesChestAndDragon() throws Exception {
        ServerLevel level = StandInServer.newLevel(false);
        CommandSourceStack src = op(level, 0.5);
        assertEquals(1, StandInServer.COMMANDS.execute("calberio genroost", src));
        assertEquals(List.of("[CalbeRio] Roost Generation Result: true"), src.messages);
        // Blocks at the origin and 5 east on layer 63 turn poisoned, but (4,63,4), about 5.66 from
        // the centre, keeps its block, so the converted area is a disc and not a square.
        assertSame(ModBlocks.POISONED_BLOCK.get(), level.m_8055_(new BlockPos(0, 63, 0)).m_60734_());
        assertSame(ModBlocks.POISONED_BLOCK.get(), level.m_8055_(new BlockPos(5, 63, 0)).m_60734_());
        assertSame(Blocks.f_50440_, level.m_8055_(new BlockPos(4, 63, 4)).m_60734_());
        assertEquals(1, level.entities().size());
        EntityPoisonDragon dragon = (EntityPoisonDragon) level.entities().get(0);
        // The chest sits directly below the dragon's block position and carries the poison nest
        // loot table.
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(dragon.m_20183_().m_7495_());
        assertEquals("calberio:nest/poison_nest", chest.lootTable.toString());
    }

    @Test
    void refusedBelowLevelTwoAndOnOceanOrWater() throws Exception {
        ServerLevel level = StandInServer.newLevel(false);
        // A level 1 source fails the commands' permission requirement, which surfaces as a
        // CommandSyntaxException before any generation runs.
        for (String line : List.of("calberio gencave", "calberio genroost")) {
            assertThrows(CommandSyntaxException.class,
                    () -> StandInServer.COMMANDS.execute(line, new CommandSourceStack(level, StandInServer.SPAWN, 1)));
        }
        assertTrue(level.entities().isEmpty());
        assertTrue(PoisonNestPosWorldData.get(level).getNestPositions().isEmpty());

        // newLevel(true) builds an ocean level, on which both commands return 0 and report false.
        ServerLevel ocean = StandInServer.newLevel(true);
        CommandSourceStack src = op(ocean, 0.5);
        assertEquals(0, StandInServer.COMMANDS.execute("calberio gencave", src));
        assertEquals(0, StandInServer.COMMANDS.execute("calberio genroost", src));
        assertEquals(List.of("[CalbeRio] Cave Generation Result: false", "[CalbeRio] Roost Generation Result: false"), src.messages);

        // water on the surface of the columns each feature checks: (0,0) for the roost, (7,7) for the cave
        level.m_7731_(new BlockPos(0, 64, 0), Blocks.f_49990_.m_49966_(), 2);
        level.m_7731_(new BlockPos(7, 64, 7), Blocks.f_49990_.m_49966_(), 2);
        // With water on either checked column both commands fail again, leaving no entities and no
        // nest records.
        assertEquals(0, StandInServer.COMMANDS.execute("calberio gencave", op(level, 0.5)));
        assertEquals(0, StandInServer.COMMANDS.execute("calberio genroost", op(level, 0.5)));
        assertTrue(level.entities().isEmpty());
        assertTrue(PoisonNestPosWorldData.get(level).getNestPositions().isEmpty());
    }
}
