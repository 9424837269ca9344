/*
 * Exercises the poison dragon's breath in a live level. A 100-day dragon fires an
 * EntityPoisonDragonCharge at a target, 99-day dragons never breathe, targets outside a distance
 * window or dead are ignored, rider shots follow the rider's facing, and idle adults fuel nearby
 * smeltable forges. A listener registered once on the Forge event bus cancels DragonFireEvent
 * while the static cancel flag is true. tick stops as soon as any charge exists, so tests see only
 * the first shot.
 */
package com.calberio.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModEntities;
import com.calberio.registry.ModItems;
import com.github.alexthe666.iceandfire.api.event.DragonFireEvent;
import com.github.alexthe666.iceandfire.entity.IafDragonAttacks;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class EntityPoisonDragonBreathTest {
    /**
     * Read by the listener registered in load. The flag is static and shared by all tests, so it
     * must be cleared after use.
     */
    static boolean cancel;
    /**
     * JUnit makes a new instance for each test method, so each test gets its own level.
     */
    ServerLevel level = StandInServer.newLevel(false);

    @BeforeAll
    static void load() {
        StandInServer.load();
        MinecraftForge.EVENT_BUS.addListener((DragonFireEvent e) -> {
            if (cancel) e.setCanceled(true);
        });
    }

    EntityPoisonDragon dragon(int days) {
        EntityPoisonDragon d = ModEntities.POISON_DRAGON.get().create(level);
        // Age is set before the dragon joins the level. 100 days is the youngest age that breathes
        // here, and 99 days is not enough.
        d.setAgeInDays(days);
        // Dragon at 0.5, 64, 0.5, so distances to players along z are z - 0.5.
        d.m_7678_(0.5, 64, 0.5, 0, 0);
        level.m_7967_(d);
        return d;
    }

    ServerPlayer player(double z) {
        ServerPlayer p = new ServerPlayer(level);
        p.m_6034_(0.5, 64, z);
        level.m_7967_(p);
        return p;
    }

    List<EntityPoisonDragonCharge> charges() {
        return level.entities().stream().filter(e -> e instanceof EntityPoisonDragonCharge).map(e -> (EntityPoisonDragonCharge) e).toList();
    }

    void tick(int n) {
        // Runs at most n ticks, stopping early once a charge is found.
        for (int i = 0; i < n && charges().isEmpty(); i++) level.tick();
    }

    TileEntityPoisonForge forge(BlockPos core, boolean smeltable) {
        // Builds a 3 by 3 by 3 forge: the core in the centre, the input directly above it, and
        // brick everywhere else.
        for (int x = -1; x <= 1; x++)
            for (int y = -1; y <= 1; y++)
                for (int z = -1; z <= 1; z++)
                    level.m_7731_(core.m_7918_(x, y, z), (x == 0 && y == 0 && z == 0 ? ModBlocks.POISON_FORGE_CORE
                            : x == 0 && y == 1 && z == 0 ? ModBlocks.POISON_FORGE_INPUT : ModBlocks.POISON_FORGE_BRICK).get().m_49966_(), 3);
        TileEntityPoisonForge forge = (TileEntityPoisonForge) level.m_7702_(core);
        // Iron in slot 0 and poison blood in slot 1 make the forge smeltable. Without them the
        // dragon does not fuel it on its own.
        if (smeltable) {
            forge.m_6836_(0, new ItemStack(Items.IRON_INGOT));
            forge.m_6836_(1, new ItemStack(ModItems.POISON_DRAGON_BLOOD.get()));
        }
        return forge;
    }

    @Test
    void stageFiveDragonFiresChargeFromHeadAtTargetInRange() {
        EntityPoisonDragon d = dragon(100);
        // The player is 10 blocks ahead, inside the 4 to 32 block window.
        ServerPlayer p = player(10.5);
        d.m_6710_(p);
        tick(3000);
        assertEquals(1, charges().size());
        EntityPoisonDragonCharge c = charges().get(0);
        assertTrue(d.isBreathingFire());
        assertSame(d, c.m_19749_());
        // The charge starts at 0.5, 66, 2.5, which is 2 above and 2 ahead of the dragon toward the
        // target.
        assertEquals(0.5, c.m_20185_(), 1e-9);
        assertEquals(66, c.m_20186_(), 1e-9);
        assertEquals(2.5, c.m_20189_(), 1e-9);
        // Expected aim from the spawn point to the player's eyes: dz = 10.5 - 2.5 = 8, and dy = 64
        // + eye height - 66, normalised before comparing.
        Vec3 aim = new Vec3(0, 64.0 + p.m_20192_() - 66, 8).m_82541_();
        assertEquals(aim.f_82480_, c.direction.f_82480_, 1e-9);
        assertEquals(aim.f_82481_, c.direction.f_82481_, 1e-9);
    }

    @Test
    void belowStageFiveNothingBreathes() {
        EntityPoisonDragon d = dragon(99);
        d.m_6710_(player(10.5));
        // Breathing is forced on. tryScorchTarget must switch it off for a dragon below 100 days.
        d.setBreathingFire(true);
        d.tryScorchTarget();
        assertFalse(d.isBreathingFire());
        for (int i = 0; i < 20; i++) {
            // Twenty draws must always give TACKLE in the air and BITE on the ground.
            d.randomizeAttacks();
            assertSame(IafDragonAttacks.Air.TACKLE, d.airAttack);
            assertSame(IafDragonAttacks.Ground.BITE, d.groundAttack);
        }
        // Neither call may produce a charge, which the 300 ticks below check.
        d.stimulateFire(0.5, 64, 20.5, 1);
        d.riderShootFire(null);
        tick(300);
        d.m_6710_(null);
        // A smeltable forge 5 blocks away, with no target set, still gets no flame.
        TileEntityPoisonForge forge = forge(new BlockPos(5, 66, 0), true);
        tick(40);
        assertEquals(0, forge.lastDragonFlameTimer);
        assertTrue(charges().isEmpty());
        // Growing by one day does not turn breathing on.
        d.growDragon(1);
        assertFalse(d.isBreathingFire());
    }

    @Test
    void stageFiveDragonWaitsForTargetBetweenFourAndThirtyTwoBlocks() {
        EntityPoisonDragon d = dragon(100);
        ServerPlayer dead = player(10.5);
        dead.m_21153_(0);
        // Players 3.9 and 32.1 blocks away fall just outside the 4 to 32 window, and the third
        // player is within range but dead. Each is tried for 300 ticks, and none is fired at.
        for (ServerPlayer p : new ServerPlayer[] {player(4.4), player(32.6), dead}) {
            d.m_6710_(p);
            tick(300);
        }
        assertTrue(charges().isEmpty());
        assertFalse(d.isBreathingFire());
    }

    @Test
    void riderShootFireAimsTwentyBlocksAlongLookUnlessCancelled() {
        EntityPoisonDragon d = dragon(100);
        // This forge is not smeltable but sits in the dragon's line ahead along z. A rider shot
        // still fuels it.
        TileEntityPoisonForge forge = forge(new BlockPos(0, 66, 22), false);
        cancel = true;
        // Cancelled through the listener, so no charge and no flame. finally clears the flag even
        // if the call throws, keeping later tests uncancelled.
        try {
            d.riderShootFire(null);
        } finally {
            cancel = false;
        }
        assertTrue(charges().isEmpty());
        assertEquals(0, forge.lastDragonFlameTimer);
        d.riderShootFire(null);
        assertSame(EntityPoisonDragon.ANIMATION_POISONCHARGE, d.getAnimation());
        assertEquals(40, forge.lastDragonFlameTimer);
        EntityPoisonDragonCharge c = charges().get(0);
        // Without a rider the dragon faces +z, so the charge starts 2 ahead at z 2.5 and moves
        // along z.
        assertEquals(2.5, c.m_20189_(), 1e-9);
        assertEquals(1, c.direction.f_82481_, 1e-9);
        ServerPlayer rider = player(0);
        // A rider turned by -90 makes the shot travel along +x instead, so the rider's facing
        // overrides the dragon's.
        rider.m_7678_(0, 64, 0, -90, 0);
        d.controllingPassenger = rider;
        d.riderShootFire(null);
        assertEquals(1, charges().get(1).direction.f_82479_, 1e-9);
    }

    @Test
    void adultWithoutTargetFuelsSmeltableForgeWithinTenBlocks() {
        EntityPoisonDragon d = dragon(100);
        // Three forges: smeltable 6 blocks east, empty 6 blocks west, and smeltable 10.5 blocks
        // south. Only the first is both in range and smeltable. It is the one fuelled, and the
        // dragon breathes one charge to do it.
        TileEntityPoisonForge fuelled = forge(new BlockPos(6, 66, 0), true);
        TileEntityPoisonForge empty = forge(new BlockPos(-6, 66, 0), false);
        TileEntityPoisonForge far = forge(new BlockPos(0, 66, 11), true);
        for (int i = 0; i < 20; i++) level.tick();
        assertTrue(fuelled.lastDragonFlameTimer > 0);
        assertEquals(0, empty.lastDragonFlameTimer);
        assertEquals(0, far.lastDragonFlameTimer);
        assertTrue(d.isBreathingFire());
        assertEquals(1, charges().size());
    }
}
