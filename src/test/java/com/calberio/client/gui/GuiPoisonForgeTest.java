/*
 * Opens the poison forge screen through the TileEntityPoisonForgeTest helpers and checks the blits
 * it issues. First the background is drawn alone, then a progress bar is added once the forge
 * holds power, with a width that follows cookTime. render pushes the player's container data into
 * the screen's menu before each draw, so forge changes reach the screen only through that sync.
 */
package com.calberio.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.block.entity.TileEntityPoisonForgeTest;
import com.calberio.registry.ModBlocks;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

public class GuiPoisonForgeTest {
    static final ResourceLocation TEX = new ResourceLocation("calberio", "textures/gui/dragonforge_poison.png");

    static List<GuiGraphics.Blit> render(GuiPoisonForge screen, ServerPlayer player) {
        // Without this sync the screen would draw the values from the previous render.
        screen.f_97732_.syncData(player.f_36096_);
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        return g.blits;
    }

    @Test
    void drawsBackgroundAndProgressBar() {
        ServerLevel level = StandInServer.newLevel(false);
        TileEntityPoisonForge forge = TileEntityPoisonForgeTest.build(level, ModBlocks.POISON_FORGE_BRICK.get());
        ServerPlayer player = new ServerPlayer(level);
        TileEntityPoisonForgeTest.use(level, TileEntityPoisonForgeTest.IN, player);
        GuiPoisonForge screen = (GuiPoisonForge) player.screen;
        screen.init(400, 300);
        // The 176 by 166 background is centred in a 400 by 300 screen: (400 - 176) / 2 = 112 and
        // (300 - 166) / 2 = 67.
        GuiGraphics.Blit bg = new GuiGraphics.Blit(TEX, 112, 67, 0, 0, 176, 166);
        assertEquals(List.of(bg), render(screen, player));
        forge.transferPower(1);
        // After one unit of power a second blit appears at 12, 23 from the panel corner, taken
        // from row 166 of the same texture, with width 12 and height 38.
        assertEquals(List.of(bg, new GuiGraphics.Blit(TEX, 124, 90, 0, 166, 12, 38)), render(screen, player));
        forge.cookTime = 100;
        // With cookTime 100 the bar is 63 wide. With cookTime 10 and lastDragonFlameTimer 0 it is
        // still drawn, with width 6.
        assertEquals(63, render(screen, player).get(1).width());
        forge.cookTime = 10;
        forge.lastDragonFlameTimer = 0;
        assertEquals(6, render(screen, player).get(1).width());
    }
}
