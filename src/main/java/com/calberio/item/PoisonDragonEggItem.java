/*
 * Turns a use on a block into a spawned EntityPoisonEgg that carries this item's variant and a
 * zero hatch counter, plus the player's id as owner when a player is present. The egg goes to the
 * position offset from the clicked block along the clicked face, centred on x and z.
 */
package com.calberio.item;

import com.calberio.entity.EntityPoisonEgg;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class PoisonDragonEggItem extends Item {
    private final int variant;

    public PoisonDragonEggItem(int variant, Properties properties) {
        super(properties);

        this.variant = variant;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        // When the level's f_46443_ flag is set, this reports SUCCESS without spawning, so the egg
        // is only created when the flag is clear.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockPos pos = context.m_8083_();
        Direction direction = context.m_43719_();
        BlockPos spawnPos = pos.m_121945_(direction);

        EntityPoisonEgg egg = new EntityPoisonEgg(level);
        egg.setPoisonVariant(variant);
        egg.setHatchTicks(0);

        if (context.m_43723_() != null) {
            egg.setOwnerId(context.m_43723_().m_20148_());
        }

        egg.m_7678_(
            spawnPos.m_123341_() + 0.5,
            spawnPos.m_123342_(),
            spawnPos.m_123343_() + 0.5,
            0,
            0
        );

        // One item is taken from the stack only if the level accepted the egg; otherwise PASS
        // leaves the stack intact.
        if (level.m_7967_(egg)) {
            context.m_43722_().m_41774_(1);
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    public int getVariant() {
        return this.variant;
    }
}
