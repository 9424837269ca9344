/*
 * Drives a poison egg entity through a ServerLevel from StandInServer. It checks that the egg
 * counts hatch ticks only while the block under it is the acid block, turns into a dragon at 7200,
 * drops its variant's egg item when hit, and round-trips its saved tag. The egg helper places each
 * egg at x 0.5, y 64, z 0.5, straight above BELOW, so setting acid or stone at BELOW switches
 * incubation on and off. Each test builds its own level from newLevel(false), and load must run
 * first so that acid holds the acid block's state.
 */
package com.calberio.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModItems;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class EntityPoisonEggTest {
    /**
     * One block under the spawned eggs, which sit at y 64.
     */
    static final BlockPos BELOW = new BlockPos(0, 63, 0);
    static BlockState acid;

    @BeforeAll
    static void load() {
        StandInServer.load();
        acid = ModBlocks.ACID_BLOCK.get().m_49966_();
    }

    /**
     * Sets variant and owner before adding the egg to the level, so the first tick already sees
     * them; a null owner leaves the egg unowned.
     */
    static EntityPoisonEgg egg(ServerLevel level, int variant, UUID owner) {
        EntityPoisonEgg egg = new EntityPoisonEgg(level);
        egg.setPoisonVariant(variant);
        egg.setOwnerId(owner);
        egg.m_7678_(0.5, 64, 0.5, 0, 0);
        level.m_7967_(egg);
        return egg;
    }

    @Test
    void hatchesOnAcidAfter7200TicksIntoTamedDragon() {
        ServerLevel level = StandInServer.newLevel(false);
        level.m_7731_(BELOW, acid, 3);
        UUID owner = UUID.randomUUID();
        EntityPoisonEgg egg = egg(level, 3, owner);
        // 7199 ticks on acid leave the counter one short, and the next tick reaches 7200 and
        // hatches, so moving the threshold by one breaks one of the two assertions.
        for (int i = 0; i < 7199; i++) level.tick();
        assertEquals(7199, egg.getHatchTicks());
        level.tick();
        assertTrue(egg.m_213877_());
        // The dragon takes the egg's place as the only entity, with variant, tame state and owner
        // carried over; its y is the egg's 64 plus 0.3.
        EntityPoisonDragon dragon = (EntityPoisonDragon) level.entities().get(0);
        assertEquals(1, level.entities().size());
        assertEquals(3, dragon.getPoisonVariant());
        assertTrue(dragon.m_21824_());
        assertEquals(owner, dragon.m_21805_());
        assertEquals(64.3, dragon.m_20186_(), 1e-9);
    }

    @Test
    void pausesOffAcidAndUnownedEggHatchesWild() {
        ServerLevel level = StandInServer.newLevel(false);
        EntityPoisonEgg egg = egg(level, 0, null);
        // Starting at 7198 puts the hatch one tick of acid away, so each tick below shows whether
        // the counter moved.
        egg.setHatchTicks(7198);
        level.tick();
        assertEquals(7198, egg.getHatchTicks());
        assertFalse(egg.isIncubating());
        level.m_7731_(BELOW, acid, 3);
        level.tick();
        assertEquals(7199, egg.getHatchTicks());
        assertTrue(egg.isIncubating());
        // Swapping acid for stone pauses the count without resetting it, so 7199 is kept.
        level.m_7731_(BELOW, Blocks.STONE.m_49966_(), 3);
        level.tick();
        assertEquals(7199, egg.getHatchTicks());
        assertFalse(egg.isIncubating());
        level.m_7731_(BELOW, acid, 3);
        level.tick();
        // The egg had no owner, so the dragon it hatches is not tame and has no owner.
        EntityPoisonDragon dragon = (EntityPoisonDragon) level.entities().get(0);
        assertFalse(dragon.m_21824_());
        assertNull(dragon.m_21805_());
    }

    @Test
    void damageDropsEggItemOfItsVariant() {
        ServerLevel level = StandInServer.newLevel(false);
        EntityPoisonEgg egg = egg(level, 1, null);
        // One point of damage from the m_269425_ source breaks the egg; variant 1 drops the venom
        // purple egg, found at index 1 of the entity list.
        assertTrue(egg.m_6469_(egg.m_269291_().m_269425_(), 1));
        assertTrue(egg.m_213877_());
        ItemEntity drop = (ItemEntity) level.entities().get(1);
        assertSame(ModItems.VENOM_PURPLE_EGG.get(), drop.getItem().m_41720_());
    }

    @Test
    void savesAndLoadsItsKeysAndReadsOlderHatchTime() {
        ServerLevel level = StandInServer.newLevel(false);
        UUID owner = UUID.randomUUID();
        EntityPoisonEgg egg = egg(level, 2, owner);
        egg.setHatchTicks(500);
        CompoundTag tag = egg.save();
        assertEquals(2, tag.m_128451_("PoisonVariant"));
        assertEquals(500, tag.m_128451_("HatchTicks"));
        assertEquals(owner, tag.m_128342_("OwnerId"));
        EntityPoisonEgg loaded = new EntityPoisonEgg(level);
        loaded.load(tag);
        assertEquals(2, loaded.getPoisonVariant());
        assertEquals(500, loaded.getHatchTicks());
        assertEquals(owner, loaded.getOwnerId());
        // A tag holding only HatchTime is read as the hatch count and leaves the owner null; once
        // HatchTicks is also present, its value of 40 wins over HatchTime.
        CompoundTag old = new CompoundTag();
        old.m_128405_("HatchTime", 300);
        loaded = new EntityPoisonEgg(level);
        loaded.load(old);
        assertEquals(300, loaded.getHatchTicks());
        assertNull(loaded.getOwnerId());
        old.m_128405_("HatchTicks", 40);
        loaded.load(old);
        assertEquals(40, loaded.getHatchTicks());
    }
}
