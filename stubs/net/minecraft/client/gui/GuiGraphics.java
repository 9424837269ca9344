// Stand-in for Minecraft 1.20.1 (host): GUI drawing, plain (records each blit).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public final List<Blit> blits = new ArrayList<>();

    /**
     * Only records the call in blits; nothing is drawn, unlike the real blit.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }
}
