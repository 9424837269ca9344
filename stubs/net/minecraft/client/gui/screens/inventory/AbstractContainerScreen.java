// Stand-in for Minecraft 1.20.1 (host): a screen over a menu, with its panel size.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public final T f_97732_;
    public final Inventory inventory;
    public int f_97726_ = 176;
    public int f_97727_ = 166;

    public AbstractContainerScreen(T menu, Inventory inv, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.inventory = inv;
    }

    protected abstract void m_7286_(GuiGraphics g, float partial, int mouseX, int mouseY);

    /** Plain: draws the container (its background panel); subclasses add the dim background and tooltip around it. */
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        m_7286_(g, partial, mouseX, mouseY);
    }

    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
    }
}
