/*
 * Places a poison dragon skull from its item and breaks it back into an item. It checks that Stage
 * and DragonAge move from the item tag into the skull entity and back into the dropped item, and
 * that the skull takes the placer's yaw. It also checks that the one-line tooltip shows the stage.
 * Placing reuses PoisonDragonEggItemTest.use.
 */
package com.calberio.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.entity.EntityPoisonDragonSkull;
import com.calberio.registry.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class PoisonDragonSkullItemTest {
    @BeforeAll
    static void load() { StandInServer.load(); }

    /**
     * Makes a skull stack whose tag holds only the given int key, so a test can leave Stage or
     * DragonAge out.
     */
    static ItemStack skull(String key, int value) {
        ItemStack stack = new ItemStack(ModItems.POISON_DRAGON_SKULL.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128405_(key, value);
        stack.m_41751_(tag);
        return stack;
    }

    static MutableComponent tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The item adds its tooltip lines to the list; exactly one line is expected, checked
        // before the cast.
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        assertEquals(1, lines.size());
        return (MutableComponent) lines.get(0);
    }

    @Test
    void placedSkullFacesPlayerAndHitTurnsItBackIntoItem() {
        ServerLevel level = StandInServer.newLevel(false);
        ServerPlayer player = new ServerPlayer(level);
        // The fourth argument, 135, is the yaw the placed skull is expected to copy.
        player.m_7678_(0, 64, 0, 135, 0);
        ItemStack stack = skull("Stage", 4);
        stack.m_41783_().m_128405_("DragonAge", 80);
        assertEquals(InteractionResult.CONSUME, PoisonDragonEggItemTest.use(level, player, stack, new BlockPos(2, 63, 2), Direction.UP));
        assertTrue(stack.m_41619_());
        EntityPoisonDragonSkull skull = (EntityPoisonDragonSkull) level.entities().get(0);
        // Position comes from the block above 2, 63, 2, centered at 2.5, 64, 2.5, followed by yaw
        // 135, stage 4 and age 80.
        assertArrayEquals(new double[]{2.5, 64, 2.5, 135, 4, 80}, new double[]{skull.m_20185_(), skull.m_20186_(), skull.m_20189_(), skull.m_146908_(), skull.getStage(), skull.getDragonAge()});
        // One point of damage breaks the skull, and the dropped item at index 1 carries both tag
        // keys back.
        assertTrue(skull.m_6469_(player.m_269291_().m_269425_(), 1));
        assertTrue(skull.m_213877_());
        ItemStack back = ((ItemEntity) level.entities().get(1)).getItem();
        assertSame(ModItems.POISON_DRAGON_SKULL.get(), back.m_41720_());
        assertEquals(4, back.m_41783_().m_128451_("Stage"));
        assertEquals(80, back.m_41783_().m_128451_("DragonAge"));
        assertEquals("Stage 4", tooltip(back).getString());
        assertEquals(ChatFormatting.GRAY, tooltip(back).style);
    }

    @Test
    void itemWithoutStageKeepsSkullStageAndShowsStageOne() {
        ServerLevel level = StandInServer.newLevel(false);
        ItemStack stack = skull("DragonAge", 30);
        // With a null player the skull keeps yaw 0; the tag has no Stage key, so the skull keeps
        // the stage a new skull starts with.
        PoisonDragonEggItemTest.use(level, null, stack, BlockPos.f_121853_, Direction.UP);
        EntityPoisonDragonSkull skull = (EntityPoisonDragonSkull) level.entities().get(0);
        assertEquals(new EntityPoisonDragonSkull(level).getStage(), skull.getStage());
        assertEquals(30, skull.getDragonAge());
        assertEquals(0, skull.m_146908_());
        // The tooltip falls back to Stage 1 when Stage is missing, and also when the stack has no
        // tag at all.
        assertEquals("Stage 1", tooltip(skull("DragonAge", 30)).getString());
        assertEquals("Stage 1", tooltip(new ItemStack(ModItems.POISON_DRAGON_SKULL.get())).getString());
    }
}
