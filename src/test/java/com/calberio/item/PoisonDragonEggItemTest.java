/*
 * Uses a poison dragon egg item on a block face. On a server level it must place an owned egg
 * entity of the item's variant and use up the stack; with f_46443_ set it must only answer
 * SUCCESS.
 */
package com.calberio.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.entity.EntityPoisonEgg;
import com.calberio.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class PoisonDragonEggItemTest {
    @BeforeAll
    static void load() { StandInServer.load(); }

    /**
     * Builds a main-hand use context whose hit sits at Vec3.ZERO on the given face of pos;
     * PoisonDragonSkullItemTest calls this helper too.
     */
    static InteractionResult use(ServerLevel level, ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        return stack.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(Vec3.ZERO, face, pos, false)));
    }

    @Test
    void placesOwnedEggOfItsVariantOnTheFace() {
        ServerLevel level = StandInServer.newLevel(false);
        ServerPlayer player = new ServerPlayer(level);
        ItemStack stack = new ItemStack(ModItems.PLAGUE_BLACK_EGG.get());
        // Using the top face of 10, 63, -3 puts the egg in the block above, centered in x and z:
        // 10.5, 64, -2.5.
        assertEquals(InteractionResult.CONSUME, use(level, player, stack, new BlockPos(10, 63, -3), Direction.UP));
        EntityPoisonEgg egg = (EntityPoisonEgg) level.entities().get(0);
        assertEquals(1, level.entities().size());
        // The plague black egg item gives variant 2, the owner is the user's m_20148_ id, and the
        // hatch count starts at 0.
        assertEquals(2, egg.getPoisonVariant());
        assertEquals(player.m_20148_(), egg.getOwnerId());
        assertEquals(0, egg.getHatchTicks());
        assertArrayEquals(new double[]{10.5, 64, -2.5}, new double[]{egg.m_20185_(), egg.m_20186_(), egg.m_20189_()});
        assertTrue(stack.m_41619_());
    }

    @Test
    void clientLevelOnlyAnswersSuccess() {
        ServerLevel level = StandInServer.newLevel(false);
        // With f_46443_ true the call returns SUCCESS, spawns nothing and leaves the stack count
        // at 1.
        level.f_46443_ = true;
        ItemStack stack = new ItemStack(ModItems.ACID_YELLOW_EGG.get());
        assertEquals(InteractionResult.SUCCESS, use(level, new ServerPlayer(level), stack, BlockPos.f_121853_, Direction.UP));
        assertTrue(level.entities().isEmpty());
        assertEquals(1, stack.m_41613_());
    }
}
