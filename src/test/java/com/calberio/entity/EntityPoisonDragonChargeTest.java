/*
 * Checks what EntityPoisonDragonCharge.hit does on impact. Struck blocks turn into POISONED_BLOCK
 * unless protected, air or the lowest layer. A nearby forge gets power. Living things close by are
 * poisoned while the owner is spared, and the charge is removed. assertPoisoned fixes the outcome
 * for a 20-health zombie: 12 health left, poison amplifier 1 and the given duration, which is 160
 * ticks for a direct target and 140 for bystanders.
 */
package com.calberio.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModEntities;
import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class EntityPoisonDragonChargeTest {
    ServerLevel level = StandInServer.newLevel(false);

    @BeforeAll
    static void load() {
        StandInServer.load();
    }

    EntityPoisonDragon dragon(double z) {
        EntityPoisonDragon d = ModEntities.POISON_DRAGON.get().create(level);
        d.m_6034_(0.5, 64, z);
        level.m_7967_(d);
        return d;
    }

    Mob zombie(double x, double z) {
        Mob m = EntityType.ZOMBIE.create(level);
        m.m_6034_(x, 64, z);
        level.m_7967_(m);
        return m;
    }

    BlockHitResult at(BlockPos pos) {
        // The hit vector is always Vec3.ZERO, so only the block position changes between cases.
        return new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false);
    }

    void assertPoisoned(Mob m, int ticks) {
        MobEffectInstance effect = m.getEffect(MobEffects.f_19614_);
        // Zombies start at 20 health, as the far zombie shows, so 12 means 8 damage.
        assertEquals(12F, m.m_21223_());
        assertEquals(ticks, effect.getDuration());
        assertEquals(1, effect.getAmplifier());
    }

    @Test
    void blockHitPoisonsBlockPowersForgeAndHitsLivingAround() {
        EntityPoisonDragon d = dragon(4.5);
        // Owned by the dragon at z 4.5 and heading +z.
        EntityPoisonDragonCharge c = new EntityPoisonDragonCharge(level, d, 0, 0, 1);
        c.m_6034_(0.5, 64, 5.5);
        level.m_7967_(c);
        BlockPos core = new BlockPos(0, 65, 7);
        // Forge core at 0, 65, 7, two blocks past the struck block along z. It gets flame timer 40
        // from the hit.
        for (int x = -1; x <= 1; x++)
            for (int y = -1; y <= 1; y++)
                for (int z = -1; z <= 1; z++)
                    level.m_7731_(core.m_7918_(x, y, z), (x == 0 && y == 0 && z == 0 ? ModBlocks.POISON_FORGE_CORE
                            : y == 1 && x == 0 && z == 0 ? ModBlocks.POISON_FORGE_INPUT : ModBlocks.POISON_FORGE_BRICK).get().m_49966_(), 3);
        // Near is 2 blocks to the side of the struck block. Far is 4.5 blocks further along z and
        // must stay at 20 health with no poison.
        Mob near = zombie(2.5, 5.5), far = zombie(0.5, 9.5);
        c.hit(at(new BlockPos(0, 63, 5)));
        assertSame(ModBlocks.POISONED_BLOCK.get(), level.m_8055_(new BlockPos(0, 63, 5)).m_60734_());
        assertEquals(40, ((TileEntityPoisonForge) level.m_7702_(core)).lastDragonFlameTimer);
        assertPoisoned(near, 140);
        assertEquals(20F, far.m_21223_());
        assertFalse(far.m_21023_(MobEffects.f_19614_));
        // The owner stands next to the impact and takes nothing.
        assertEquals(20F, d.m_21223_());
        assertTrue(c.m_213877_());
    }

    @Test
    void protectedBlocksStay() {
        // A charge with no owner. Its hits still change blocks.
        EntityPoisonDragonCharge c = new EntityPoisonDragonCharge(ModEntities.POISON_DRAGON_CHARGE.get(), level);
        Block[] kept = {Blocks.f_49990_, ModBlocks.POISONED_BLOCK.get(), ModBlocks.POISON_FORGE_CORE.get(), ModBlocks.POISON_FORGE_BRICK.get(),
                ModBlocks.POISON_FORGE_INPUT.get(), IafBlockRegistry.DRAGON_BONE_BLOCK.get()};
        for (int i = 0; i < kept.length; i++) {
            // Positions are 4 apart so that each block is tested alone.
            BlockPos pos = new BlockPos(i * 4, 64, 0);
            level.m_7731_(pos, kept[i].m_49966_(), 3);
            c.hit(at(pos));
            assertSame(kept[i], level.m_8055_(pos).m_60734_());
        }
        // Air at y 70 stays air, bedrock at y -64 stays bedrock, and the block at y 0 becomes
        // poisoned.
        c.hit(at(new BlockPos(0, 70, 0)));
        assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(0, 70, 0)).m_60734_());
        c.hit(at(new BlockPos(0, -64, 0)));
        assertSame(Blocks.BEDROCK, level.m_8055_(new BlockPos(0, -64, 0)).m_60734_());
        c.hit(at(new BlockPos(0, 0, 0)));
        assertSame(ModBlocks.POISONED_BLOCK.get(), level.m_8055_(new BlockPos(0, 0, 0)).m_60734_());
    }

    @Test
    void entityHitPoisonsTargetAndBlockBelowIt() {
        EntityPoisonDragon d = dragon(0.5);
        EntityPoisonDragonCharge c = new EntityPoisonDragonCharge(level, d, 1, 0, 0);
        level.m_7967_(c);
        Mob target = zombie(20.5, 0.5), near = zombie(2.5, 0.5);
        // The direct target, 20 blocks off, gets 160 ticks and the block under its feet is
        // poisoned. The zombie 2 blocks from the owner also gets the 140-tick splash.
        c.hit(new EntityHitResult(target));
        assertPoisoned(target, 160);
        assertSame(ModBlocks.POISONED_BLOCK.get(), level.m_8055_(new BlockPos(20, 63, 0)).m_60734_());
        assertPoisoned(near, 140);
        assertEquals(20F, d.m_21223_());
        assertTrue(c.m_213877_());
        // An ownerless charge at 20.5, 64, 0.5 hitting a zombie 9 blocks away poisons only that
        // zombie. The zombie one block beside the charge keeps 20 health.
        EntityPoisonDragonCharge lone = new EntityPoisonDragonCharge(ModEntities.POISON_DRAGON_CHARGE.get(), level);
        lone.m_6034_(20.5, 64, 0.5);
        Mob target2 = zombie(20.5, 9.5), beside = zombie(21.5, 0.5);
        lone.hit(new EntityHitResult(target2));
        assertPoisoned(target2, 160);
        assertEquals(20F, beside.m_21223_());
    }
}
