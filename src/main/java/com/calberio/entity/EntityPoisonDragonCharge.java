/*
 * A poison projectile fired by a dragon, whose effects all run from the impact handler m_6532_,
 * and only while level.f_46443_ is false. A block hit powers assembled TileEntityPoisonForge
 * blocks in a 5x5x5 cube around the hit position, then turns that block into POISONED_BLOCK unless
 * isProtectedBlock rejects it. A living entity hit deals getDamage() plus a 160-tick effect, then
 * runs the same forge and conversion steps on a position taken from the target. After either hit,
 * an EntityDragonBase owner also triggers destroyArea, and the charge then removes itself.
 */
package com.calberio.entity;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonCharge;
import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityPoisonDragonCharge extends EntityDragonCharge {

    public EntityPoisonDragonCharge(EntityType<? extends Fireball> type, Level level) {
        super(type, level);
    }

    /**
     * Binds the registered POISON_DRAGON_CHARGE type and passes the dragon and x, y, z to the
     * superclass unchanged.
     */
    public EntityPoisonDragonCharge(Level level, EntityDragonBase dragon, double x, double y, double z) {
        super(ModEntities.POISON_DRAGON_CHARGE.get(), level, dragon, x, y, z);
    }

    /**
     * A living shooter gets a source attributed to it. A null or non-living shooter falls back to
     * the unattributed m_269425_ source, which is what m_6532_ relies on when it passes null.
     */
    public DamageSource causeDamage(Entity shooter) {
        if (shooter instanceof LivingEntity living) {
            return m_269291_().m_269333_(living);
        }
        return m_269291_().m_269425_();
    }


    /**
     * Returns true when the block must be left alone. The checks run cheapest first: air or fluid,
     * then negative hardness, then exact block identity, then a registry-key substring match.
     */
    private boolean isProtectedBlock(BlockState state, Level level, BlockPos pos) {
        // Skip air and blocks that contain a fluid
        if (state.m_60795_() || !state.m_60819_().m_76178_()) {
            return true;
        }
        
        // Unbreakable blocks such as bedrock
        if (state.m_60800_(level, pos) < 0) {
            return true;
        }

        Block block = state.m_60734_();
        
        // Check for specific protected blocks
        if (block == ModBlocks.POISONED_BLOCK.get() || 
            block == ModBlocks.POISON_FORGE_BRICK.get() || 
            block == ModBlocks.POISON_FORGE_CORE.get() ||
            block == ModBlocks.POISON_FORGE_INPUT.get() ||
            block == IafBlockRegistry.DRAGON_BONE_BLOCK.get()) {
            return true;
        }
        
        // Check for dragon bone and dragon forge blocks by registry name
        String regName = ForgeRegistries.BLOCKS.getKey(block).toString();
        return regName.contains("dragonbone") || regName.contains("dragon_bone") || regName.contains("dragonforge");
    }

    /**
     * Offsets run from -2 to 2 on each axis, so 125 positions are checked. Every assembled forge
     * in range receives one unit of power per impact, and unassembled forges are skipped.
     */
    private void tryPowerDragonforge(Level level, BlockPos pos) {
        if (level.f_46443_) return;

        for (int x = -2; x <= 2; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    if (level.m_7702_(checkPos) instanceof TileEntityPoisonForge forge) {
                        if (forge.assembled()) {
                            forge.transferPower(1); // Power up the forge
                        }
                    }
                }
            }
        }
    }

    private void tryConvertBlock(Level level, BlockPos pos) {
        if (level.f_46443_) return;

        // Positions outside the half-open height range [m_141937_, m_151558_) are rejected before
        // the block state is read.
        if (pos.m_123342_() < level.m_141937_() || pos.m_123342_() >= level.m_151558_()) {
            return;
        }

        BlockState state = level.m_8055_(pos);

        if (isProtectedBlock(state, level, pos)) return;

        // Convert the block to poisoned block
        level.m_7731_(pos, ModBlocks.POISONED_BLOCK.get().m_49966_(), 3);

        if (level instanceof ServerLevel serverLevel) {
            // Particles are centred on the top face of the converted block (x+0.5, y+1.0, z+0.5),
            // with 6 particles, 0.2 spread on each axis and speed 0.05.
            serverLevel.m_8767_(
                    ParticleTypes.f_123763_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                    6, 0.2, 0.2, 0.2, 0.05
            );
        }
    }

    /**
     * The box is the charge's own bounds grown by 2.5, not a box around pos. The dragon and the
     * owner are excluded, and each other living entity takes getDamage() and a 140-tick,
     * amplifier-1 effect credited to the dragon.
     */
    public void destroyArea(Level level, BlockPos pos, EntityDragonBase dragon) {
        if (level.f_46443_) return;
        float radius = 2.5f;

        level.m_45976_(LivingEntity.class, m_20191_().m_82400_(radius)).forEach(entity -> {
            if (entity != dragon && entity != m_19749_()) {
                entity.m_6469_(causeDamage(dragon), this.getDamage());
                entity.m_147207_(new MobEffectInstance(
                        MobEffects.f_19614_, 140, 1), dragon);
            }
        });
    }

    /**
     * A fixed 8.0 is shared by direct hits and area damage.
     */
    public float getDamage() {
        return 8.0F;
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The superclass impact logic runs before any poison effects.
        super.m_6532_(result);

        Level level = m_9236_();

        if (!level.f_46443_) {
            if (result instanceof BlockHitResult blockHit) {
                BlockPos hitPos = blockHit.m_82425_();
                tryPowerDragonforge(level, hitPos);
                tryConvertBlock(level, hitPos);
            } else if (result instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity target) {
                // A non-living or missing owner becomes null, so the damage source and the effect
                // carry no attacker.
                LivingEntity shooter = m_19749_() instanceof LivingEntity living ? living : null;

                target.m_6469_(causeDamage(shooter), getDamage());
                target.m_147207_(new MobEffectInstance(
                        MobEffects.f_19614_, 160, 1), shooter);

                // For entity hits, the conversion and forge search use this derived position
                // instead of a block face.
                BlockPos hitPos = target.m_20183_().m_7495_();
                tryPowerDragonforge(level, hitPos);
                tryConvertBlock(level, hitPos);
            }

            // Area damage around the impact
            if (m_19749_() instanceof EntityDragonBase dragon) {
                destroyArea(level, m_20183_(), dragon);
            }

            m_146870_(); // Remove projectile
        }
    }


}
