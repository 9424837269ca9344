/*
 * Tests the poison forge end to end: assembling the 3x3x3 structure, opening its menu through the
 * input block, cooking with dragon flame, resetting progress, shift-click routing, saving and
 * loading, and slot faces and limits. build and use are public so other tests can reuse them. load
 * fills the three forge slots directly, and cook adds flame before each level tick so cooking
 * keeps running.
 */
package com.calberio.block.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.client.gui.GuiPoisonForge;
import com.calberio.inventory.ContainerPoisonForge;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModItems;
import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

public class TileEntityPoisonForgeTest {
    /**
     * C is the core position; IN lies one block east of it in the shell, where build places the
     * input block.
     */
    public static final BlockPos C = new BlockPos(0, 70, 0), IN = C.m_7918_(1, 0, 0);

    @BeforeAll
    static void load() {
        StandInServer.load();
    }

    /** A core at C inside a shell of the given block, with one input at IN. */
    public static TileEntityPoisonForge build(ServerLevel level, Block shell) {
        // Fills all 27 positions: the core at C, the input at IN, and the given shell block at the
        // other 25, then returns the core's block entity.
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++) {
            BlockPos p = C.m_7918_(x, y, z);
            Block b = p.equals(C) ? ModBlocks.POISON_FORGE_CORE.get() : p.equals(IN) ? ModBlocks.POISON_FORGE_INPUT.get() : shell;
            level.m_7731_(p, b.m_49966_(), 3);
        }
        return (TileEntityPoisonForge) level.m_7702_(C);
    }

    public static InteractionResult use(ServerLevel level, BlockPos pos, ServerPlayer player) {
        BlockState s = level.m_8055_(pos);
        // Calls the block's use handler directly, with the main hand and a hit on the top face at
        // pos.
        return s.m_60734_().m_6227_(s, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false));
    }

    static void load(TileEntityPoisonForge forge, int input, int blood, int output) {
        // A count of 0 leaves that slot empty.
        forge.m_6836_(0, new ItemStack(Items.IRON_INGOT, input));
        forge.m_6836_(1, new ItemStack(ModItems.POISON_DRAGON_BLOOD.get(), blood));
        forge.m_6836_(2, new ItemStack(ModItems.POISON_DRAGONSTEEL_INGOT.get(), output));
    }

    static void cook(ServerLevel level, TileEntityPoisonForge forge, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Calling transferPower before each tick keeps the flame timer topped up, so cooking
            // can advance on every tick.
            forge.transferPower(3);
            level.tick();
        }
    }

    static void assertStack(ItemStack stack, Object item, int count) {
        // The item is compared only for non-empty stacks, because an expected count of 0 just
        // means the slot is empty.
        assertEquals(count, stack.m_41613_());
        if (count > 0) assertSame(item, stack.m_41720_());
    }

    @Test
    void assembledForgeOpensAndCooks() {
        ServerLevel level = StandInServer.newLevel(false);
        TileEntityPoisonForge forge = build(level, ModBlocks.POISON_FORGE_BRICK.get());
        ServerPlayer player = new ServerPlayer(level);
        // Using the input at IN must find the core at C and open its menu, answering CONSUME.
        assertEquals(InteractionResult.CONSUME, use(level, IN, player));
        ContainerPoisonForge menu = (ContainerPoisonForge) player.f_36096_;
        // The menu has 3 forge slots plus 36 player slots: menu slot 2 belongs to the forge, and
        // slot 38, the last hotbar slot, to the player.
        assertEquals(39, menu.f_38839_.size());
        assertSame(forge, menu.m_38853_(2).container);
        assertSame(player.m_150109_(), menu.m_38853_(38).container);
        assertInstanceOf(GuiPoisonForge.class, player.screen);
        menu.m_38853_(0).m_5852_(new ItemStack(Items.IRON_INGOT, 2));
        menu.m_38853_(1).m_5852_(new ItemStack(ModItems.POISON_DRAGON_BLOOD.get(), 2));
        // One cook takes 200 ticks: after 199 nothing is made yet. The 200th tick makes one ingot,
        // uses one iron and one blood, and resets cookTime to 0.
        cook(level, forge, 199);
        assertEquals(199, forge.cookTime);
        assertTrue(forge.m_8020_(2).m_41619_());
        cook(level, forge, 1);
        assertEquals(0, forge.cookTime);
        assertStack(forge.m_8020_(0), Items.IRON_INGOT, 1);
        assertStack(forge.m_8020_(1), ModItems.POISON_DRAGON_BLOOD.get(), 1);
        assertStack(forge.m_8020_(2), ModItems.POISON_DRAGONSTEEL_INGOT.get(), 1);
        // 201 more ticks finish a second ingot and empty both inputs, and cookTime stays 0 with
        // nothing left to cook.
        cook(level, forge, 201);
        assertStack(forge.m_8020_(2), ModItems.POISON_DRAGONSTEEL_INGOT.get(), 2);
        assertTrue(forge.m_8020_(0).m_41619_() && forge.m_8020_(1).m_41619_());
        assertEquals(0, forge.cookTime);
    }

    @Test
    void assemblyNeedsAFullShellWithAnInput() {
        ServerLevel level = StandInServer.newLevel(false);
        // A dragon bone block shell also counts as assembled, so forge bricks are not the only
        // valid shell.
        TileEntityPoisonForge forge = build(level, IafBlockRegistry.DRAGON_BONE_BLOCK.get());
        assertTrue(forge.assembled());
        // Replacing one corner with air, stone or a second core breaks assembly in each case.
        for (Block b : new Block[]{Blocks.f_50016_, Blocks.STONE, ModBlocks.POISON_FORGE_CORE.get()}) {
            level.m_7731_(C.m_7918_(-1, 1, -1), b.m_49966_(), 3);
            assertFalse(forge.assembled());
        }
        // While the forge is unassembled, transferPower adds no flame.
        forge.transferPower(1);
        assertEquals(0, forge.lastDragonFlameTimer);
        level.m_7731_(C.m_7918_(-1, 1, -1), ModBlocks.POISON_FORGE_BRICK.get().m_49966_(), 3);
        assertTrue(forge.assembled());
        // Turning the only input into a brick also breaks assembly, so a shell with no input does
        // not count.
        level.m_7731_(IN, ModBlocks.POISON_FORGE_BRICK.get().m_49966_(), 3);
        assertFalse(forge.assembled());
        // an input with no core among its neighbours opens nothing
        ServerPlayer player = new ServerPlayer(level);
        // Five blocks further east the 3x3x3 search holds no core, so use passes and no menu is
        // set.
        level.m_7731_(IN.m_7918_(5, 0, 0), ModBlocks.POISON_FORGE_INPUT.get().m_49966_(), 3);
        assertEquals(InteractionResult.PASS, use(level, IN.m_7918_(5, 0, 0), player));
        assertNull(player.f_36096_);
    }

    @Test
    void flameFeedsCookingAndItsLackDrains() {
        ServerLevel level = StandInServer.newLevel(false);
        TileEntityPoisonForge forge = build(level, ModBlocks.POISON_FORGE_BRICK.get());
        load(forge, 5, 5, 0);
        // Each transferPower(1) adds 40 flame, capped at 100: 40, then 80, then 100 instead of
        // 120.
        forge.transferPower(1);
        assertEquals(40, forge.lastDragonFlameTimer);
        forge.transferPower(1);
        assertEquals(80, forge.lastDragonFlameTimer);
        forge.transferPower(1);
        assertEquals(100, forge.lastDragonFlameTimer);
        forge.lastDragonFlameTimer = 0;
        // From 0 one call gives 40. Each tick then spends 1 flame and adds 1 to cookTime, so 39
        // ticks leave cookTime 39 and flame 1.
        forge.transferPower(1);
        for (int i = 0; i < 39; i++) level.tick();
        assertEquals(39, forge.cookTime);
        assertEquals(1, forge.lastDragonFlameTimer);
        // On the 40th tick flame goes from 1 to 0, and cookTime drops from 39 to 37 instead of
        // rising.
        level.tick();
        assertEquals(37, forge.cookTime);
        assertEquals(0, forge.lastDragonFlameTimer);
        // With no flame cookTime keeps draining; from 1 the next tick lands on 0.
        forge.cookTime = 1;
        level.tick();
        assertEquals(0, forge.cookTime);
    }

    @Test
    void brokenShellMissingBloodOrFullOutputResetsProgress() {
        ServerLevel level = StandInServer.newLevel(false);
        TileEntityPoisonForge forge = build(level, ModBlocks.POISON_FORGE_BRICK.get());
        // With 63 in the output, one finished cook fills it to 64.
        load(forge, 5, 5, 63);
        forge.cookTime = 199;
        cook(level, forge, 1);
        assertStack(forge.m_8020_(2), ModItems.POISON_DRAGONSTEEL_INGOT.get(), 64);
        // Once the output is full, the next tick resets progress from 50 to 0 instead of advancing
        // it.
        forge.cookTime = 50;
        cook(level, forge, 1);
        assertEquals(0, forge.cookTime);
        // An output slot holding a different item, iron, also resets progress, as does an empty
        // blood slot below.
        forge.m_6836_(2, new ItemStack(Items.IRON_INGOT, 1));
        forge.cookTime = 50;
        cook(level, forge, 1);
        assertEquals(0, forge.cookTime);
        load(forge, 5, 0, 0);
        forge.cookTime = 50;
        cook(level, forge, 1);
        assertEquals(0, forge.cookTime);
        load(forge, 5, 5, 0);
        forge.cookTime = 50;
        // Removing the block under the core breaks the shell, and the next plain tick resets
        // progress.
        level.m_7731_(C.m_7918_(0, -1, 0), Blocks.f_50016_.m_49966_(), 3);
        level.tick();
        assertEquals(0, forge.cookTime);
    }

    @Test
    void shiftClickSendsStacksToTheirSlots() {
        ServerLevel level = StandInServer.newLevel(false);
        TileEntityPoisonForge forge = build(level, ModBlocks.POISON_FORGE_BRICK.get());
        ServerPlayer player = new ServerPlayer(level);
        use(level, IN, player);
        Inventory inv = player.m_150109_();
        Item blood = ModItems.POISON_DRAGON_BLOOD.get(), ingot = ModItems.POISON_DRAGONSTEEL_INGOT.get();
        load(forge, 64, 0, 2);
        // Inventory slots 9 and 10 are menu slots 3 and 4, the first two slots of the main
        // inventory.
        inv.m_6836_(9, new ItemStack(blood, 3));
        inv.m_6836_(10, new ItemStack(Items.IRON_INGOT, 5));
        // The 5 iron find the input slot full with 64 and fall back to the blood slot, and the
        // call returns a copy of the stack as it was.
        assertStack(player.f_36096_.m_7648_(player, 4), Items.IRON_INGOT, 5);
        assertStack(forge.m_8020_(1), Items.IRON_INGOT, 5);
        // Blood may go only to the blood slot, which now holds iron, so nothing moves and EMPTY
        // comes back.
        assertTrue(player.f_36096_.m_7648_(player, 3).m_41619_());
        assertStack(inv.m_8020_(9), blood, 3);
        // After the blood slot is emptied, the same shift-click moves all 3 blood.
        forge.m_6836_(1, ItemStack.f_41583_);
        assertStack(player.f_36096_.m_7648_(player, 3), blood, 3);
        assertStack(forge.m_8020_(1), blood, 3);
        assertTrue(inv.m_8020_(9).m_41619_());
        // A forge slot fills the player slots from the end, so the 2 ingots land in inventory slot
        // 8, which is menu slot 38.
        assertStack(player.f_36096_.m_7648_(player, 2), ingot, 2);
        assertStack(inv.m_8020_(8), ingot, 2);
        assertTrue(forge.m_8020_(2).m_41619_());
    }

    @Test
    void savesAndLoadsItemsAndTimes() {
        ServerLevel level = StandInServer.newLevel(false);
        TileEntityPoisonForge forge = build(level, ModBlocks.POISON_FORGE_BRICK.get());
        load(forge, 3, 2, 0);
        forge.cookTime = 120;
        forge.lastDragonFlameTimer = 60;
        CompoundTag tag = forge.m_187482_();
        TileEntityPoisonForge other = build(StandInServer.newLevel(false), ModBlocks.POISON_FORGE_BRICK.get());
        // other is first filled with 9 of each, so the empty output after loading shows that
        // loading replaces the earlier contents and does not merge with them.
        load(other, 9, 9, 9);
        other.m_142466_(tag);
        assertStack(other.m_8020_(0), Items.IRON_INGOT, 3);
        assertStack(other.m_8020_(1), ModItems.POISON_DRAGON_BLOOD.get(), 2);
        assertTrue(other.m_8020_(2).m_41619_());
        assertEquals(120, other.cookTime);
        assertEquals(60, other.lastDragonFlameTimer);
    }

    @Test
    void facesAndSlotLimits() {
        TileEntityPoisonForge forge = build(StandInServer.newLevel(false), ModBlocks.POISON_FORGE_BRICK.get());
        // The top face reaches the input slot 0, the bottom face the output slot 2, and each
        // horizontal side the blood slot 1.
        assertArrayEquals(new int[]{0}, forge.m_7071_(Direction.UP));
        assertArrayEquals(new int[]{2}, forge.m_7071_(Direction.DOWN));
        for (Direction d : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            assertArrayEquals(new int[]{1}, forge.m_7071_(d));
        }
        ItemStack any = new ItemStack(Items.IRON_INGOT);
        // Automation may insert into slots 0 and 1 but not into 2, and may extract only from 2.
        assertTrue(forge.m_7155_(0, any, Direction.UP) && forge.m_7155_(1, any, Direction.NORTH));
        assertFalse(forge.m_7155_(2, any, Direction.DOWN));
        assertTrue(forge.m_7157_(2, any, Direction.DOWN));
        assertFalse(forge.m_7157_(0, any, Direction.UP) || forge.m_7157_(1, any, Direction.NORTH));
        // The slot caps a stack of 100 at 64.
        forge.m_6836_(0, new ItemStack(Items.IRON_INGOT, 100));
        assertEquals(64, forge.m_8020_(0).m_41613_());
    }
}
