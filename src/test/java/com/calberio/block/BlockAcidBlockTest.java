/*
 * Checks the acid block's step-on effect. step places a fresh acid block at POS and calls the
 * block's step handler directly with the entity, so each call is exactly one step. A player gets
 * the effect for 60 ticks. Poison dragons, their eggs, and a zombie in a level flagged as client
 * side get none.
 */
package com.calberio.block;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.entity.EntityPoisonDragon;
import com.calberio.entity.EntityPoisonEgg;
import com.calberio.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class BlockAcidBlockTest {
    static final BlockPos POS = new BlockPos(0, 63, 0);

    static void step(ServerLevel level, Entity entity) {
        Block acid = ModBlocks.ACID_BLOCK.get();
        // Placing the block before every step means repeated calls in one test each act on an acid
        // block freshly set at POS.
        level.m_7731_(POS, acid.m_49966_(), 3);
        acid.m_141947_(level, POS, level.m_8055_(POS), entity);
    }

    @Test
    void steppingOnAcidPoisonsLivingThings() {
        ServerLevel level = StandInServer.newLevel(false);
        ServerPlayer player = new ServerPlayer(level);
        step(level, player);
        assertEquals(60, player.getEffect(MobEffects.f_19614_).getDuration());
    }

    @Test
    void poisonDragonsEggsAndClientLevelsAreSpared() {
        ServerLevel level = StandInServer.newLevel(false);
        for (LivingEntity spared : new LivingEntity[]{new EntityPoisonDragon(level), new EntityPoisonEgg(level)}) {
            step(level, spared);
            assertFalse(spared.m_21023_(MobEffects.f_19614_));
        }
        // The client flag is set on the same level before the zombie steps, so this case covers
        // the client-side skip and not the entity-type check.
        level.f_46443_ = true;
        Mob zombie = EntityType.ZOMBIE.create(level);
        step(level, zombie);
        assertFalse(zombie.m_21023_(MobEffects.f_19614_));
    }
}
