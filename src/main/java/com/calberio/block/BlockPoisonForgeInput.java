/*
 * Opens a poison forge's menu from one of its shell blocks. On the server the use handler searches
 * the block's 3x3x3 neighbourhood for a forge core and hands that core's block entity and position
 * to NetworkHooks.openScreen for the player.
 */
package com.calberio.block;

import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The shell block a player uses to reach the forge: using it opens the menu of the forge core among
 * its 26 neighbours, with the core's position written for the client.
 */
public class BlockPoisonForgeInput extends BlockPoisonForgeCore {

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client answers SUCCESS without searching, so the menu is opened only by the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        // The cube includes the clicked block itself; an input at core+(1,0,0) finds the core at
        // offset (-1,0,0).
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos corePos = pos.m_7918_(x, y, z);
                    // All three checks must hold: the block is the core, its block entity is a
                    // forge, and the player is a server player. The first match in x, then y, then
                    // z order wins.
                    if (level.m_8055_(corePos).m_60713_(ModBlocks.POISON_FORGE_CORE.get())
                            && level.m_7702_(corePos) instanceof TileEntityPoisonForge forge && player instanceof ServerPlayer serverPlayer) {
                        NetworkHooks.openScreen(serverPlayer, forge, corePos);
                        return InteractionResult.CONSUME;
                    }
                }
            }
        }
        // With no core in the cube it returns PASS, and no menu opens.
        return InteractionResult.PASS;
    }
}
