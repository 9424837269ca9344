// Stand-in for Minecraft 1.20.1 (host): a render type, plain (its name and texture).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    /**
     * A new record each call; Minecraft returns one shared instance.
     */
    public static RenderType m_110463_() {
        return new RenderType("cutout", null);
    }

    public static RenderType m_110466_() {
        return new RenderType("translucent", null);
    }
}
