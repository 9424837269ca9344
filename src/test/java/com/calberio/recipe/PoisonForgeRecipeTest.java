/*
 * Checks the poison forge recipe. The shipped recipe and one read from minimal JSON both take an
 * iron ingot as input and poison dragon blood as blood, and make one poison dragonsteel ingot. A
 * cook time must survive writing to and reading from a network buffer. Matching against a
 * TileEntityPoisonForge needs the input in slot 0 and the blood in slot 1.
 */
package com.calberio.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.registry.ModItems;
import com.calberio.registry.ModRecipes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

public class PoisonForgeRecipeTest {
    /**
     * Shared checks: iron is valid input but not valid blood, blood the reverse, the result is one
     * dragonsteel ingot, and the cook time is the one expected.
     */
    static void check(PoisonForgeRecipe r, int cookTime) {
        assertTrue(r.isValidInput(new ItemStack(Items.IRON_INGOT)));
        assertFalse(r.isValidInput(new ItemStack(ModItems.POISON_DRAGON_BLOOD.get())));
        assertTrue(r.isValidBlood(new ItemStack(ModItems.POISON_DRAGON_BLOOD.get())));
        assertFalse(r.isValidBlood(new ItemStack(Items.IRON_INGOT)));
        assertSame(ModItems.POISON_DRAGONSTEEL_INGOT.get(), r.getResultItem().m_41720_());
        assertEquals(1, r.getResultItem().m_41613_());
        assertEquals(cookTime, r.getCookTime());
    }

    @Test
    void shippedRecipeSurvivesNetworkRoundTrip() {
        StandInServer.load();
        // The first recipe of the forge type is the shipped one, with id
        // calberio:poison_dragonsteel_ingot and cook time 200.
        PoisonForgeRecipe r = StandInServer.RECIPES.m_44013_(ModRecipes.POISON_FORGE_TYPE.get()).get(0);
        assertEquals(new ResourceLocation("calberio", "poison_dragonsteel_ingot"), r.m_6423_());
        check(r, 200);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        PoisonForgeRecipe.Serializer s = (PoisonForgeRecipe.Serializer) ModRecipes.POISON_FORGE_SERIALIZER.get();
        // Rebuilding with 137 stops the round trip from passing when the reader falls back to 200.
        r = new PoisonForgeRecipe(r.m_6423_(), r.getInput(), r.getBlood(), r.getResultItem(), 137);
        s.m_6178_(buf, r);
        PoisonForgeRecipe back = s.m_8005_(r.m_6423_(), buf);
        assertEquals(r.m_6423_(), back.m_6423_());
        check(back, 137);
    }

    @Test
    void jsonDefaultsAndSlotOrder() {
        StandInServer.load();
        JsonObject json = JsonParser.parseString("{\"input\":{\"item\":\"minecraft:iron_ingot\"},\"blood\":{\"item\":\"calberio:poison_dragon_blood\"},"
                + "\"result\":{\"item\":\"calberio:poison_dragonsteel_ingot\"}}").getAsJsonObject();
        // The JSON has no cook time field, so the parsed recipe gets 200.
        PoisonForgeRecipe r = new PoisonForgeRecipe.Serializer().m_6729_(new ResourceLocation("calberio", "t"), json);
        check(r, 200);
        ItemStack iron = new ItemStack(Items.IRON_INGOT), blood = new ItemStack(ModItems.POISON_DRAGON_BLOOD.get());
        TileEntityPoisonForge c = new TileEntityPoisonForge(new BlockPos(0, 0, 0), ModBlocks.POISON_FORGE_CORE.get().m_49966_());
        c.m_6836_(0, iron);
        c.m_6836_(1, blood);
        assertTrue(r.m_5818_(c, null));
        // Swapped slots do not match, and neither do two iron ingots, so the blood slot is checked
        // as well.
        c.m_6836_(0, blood);
        c.m_6836_(1, iron);
        assertFalse(r.m_5818_(c, null));
        c.m_6836_(0, iron);
        assertFalse(r.m_5818_(c, null));
    }
}
