// Stand-in for Minecraft 1.20.1 (host): a screen with its title and size.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Component title;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Plain: sizes the screen to the window. */
    public void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
    }

    public void m_280273_(GuiGraphics g) {
    }
}
