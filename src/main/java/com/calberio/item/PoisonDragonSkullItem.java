/*
 * Places an EntityPoisonDragonSkull where a block face is used, copying the Stage and DragonAge
 * integers from the stack's tag, and adds the stage to the tooltip. The spawn path matches the egg
 * item: offset by the clicked face, centred on x and z, turned to the player's yaw (or 0 with no
 * player). The stack shrinks only when the level adds the entity.
 */
package com.calberio.item;

import com.github.alexthe666.iceandfire.item.ItemDragonSkull;
import com.calberio.entity.EntityPoisonDragonSkull;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class PoisonDragonSkullItem extends ItemDragonSkull {

    public PoisonDragonSkullItem(Properties properties) {
        // Passes the fixed value 3 to ItemDragonSkull's constructor.
        super(3);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        BlockPos pos = context.m_8083_();
        Direction side = context.m_43719_();
        BlockPos spawnPos = pos.m_121945_(side);

        EntityPoisonDragonSkull skull = new EntityPoisonDragonSkull(level);
        skull.m_7678_(
            spawnPos.m_123341_() + 0.5,
            spawnPos.m_123342_(),
            spawnPos.m_123343_() + 0.5,
            player != null ? player.m_146908_() : 0,
            0
        );

        // m_41782_ is checked before m_41783_ is read. Absent keys leave the skull's own values
        // untouched, so a tag with only Stage sets the stage but not the age.
        if (stack.m_41782_()) {
            CompoundTag tag = stack.m_41783_();
            if (tag.m_128441_("Stage")) {
                skull.setStage(tag.m_128451_("Stage"));
            }
            if (tag.m_128441_("DragonAge")) {
                skull.setDragonAge(tag.m_128451_("DragonAge"));
            }
        }

        if (level.m_7967_(skull)) {
            stack.m_41774_(1);
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // Defaults to 1 when there is no tag or no Stage key; a Stage of 3 renders the desc key
        // with argument 3 in gray.
        int stage = 1;

        if (stack.m_41782_() && stack.m_41783_().m_128441_("Stage")) {
            stage = stack.m_41783_().m_128451_("Stage");
        }

        tooltip.add(
            Component.m_237110_("item.calberio.poison_dragon_skull.desc", stage)
                .m_130940_(ChatFormatting.GRAY)
        );
    }
}
