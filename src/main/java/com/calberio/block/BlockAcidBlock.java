/*
 * Defines a block with fixed material properties, including the values 0.8 and 3.0, that gives
 * living entities touching it a 60-tick effect through its m_141947_ override. Poison dragons and
 * poison eggs are exempt.
 */
package com.calberio.block;

import com.calberio.entity.EntityPoisonDragon;
import com.calberio.entity.EntityPoisonEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class BlockAcidBlock extends Block {

    public BlockAcidBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283784_)
                .m_60918_(SoundType.f_56750_)
                .m_60913_(0.8f, 3.0f));
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Nothing is applied when level.f_46443_ is set or the entity is not a LivingEntity.
        if (!level.f_46443_ && entity instanceof LivingEntity living) {

            // Poison dragons and their eggs are immune
            if (!(living instanceof EntityPoisonDragon) && !(living instanceof EntityPoisonEgg)) {
                // The effect lasts 60 ticks at amplifier 0. Each call to this method adds it
                // again, so an entity that keeps triggering it keeps getting it.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0));
            }
        }
        // The superclass call runs for every entity, whether or not the effect was applied.
        super.m_141947_(level, pos, state, entity);
    }
}
