/*
 * Screen for the poison forge menu. It draws the whole background texture centred in the window,
 * then overlays a progress strip whose width comes from the menu's cook progress and flame time.
 */
package com.calberio.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.calberio.inventory.ContainerPoisonForge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class GuiPoisonForge extends AbstractContainerScreen<ContainerPoisonForge> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("calberio", "textures/gui/dragonforge_poison.png");

    public GuiPoisonForge(ContainerPoisonForge menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        // Half of the leftover space centres the panel: for example, 400 minus 176 leaves 224, so
        // x is 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        g.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        int cook = this.f_97732_.getCookProgress(126);
        int burn = this.f_97732_.getFlameTime();
        if (cook > 0 || burn > 0) {
            // A lit flame with no cooking yet still shows a 12-pixel stub, so cook 0 with burn 5
            // gives w = 12, while cook 60 gives w = 60.
            int w = Math.max(cook, burn > 0 ? 12 : 0);
            g.m_280218_(TEXTURE, x + 12, y + 23, 0, 166, w, 38);
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partial);
        this.m_280072_(g, mouseX, mouseY);
    }
}
