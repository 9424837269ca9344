// Stand-in for Minecraft 1.20.1 (host): the entity render dispatcher, plain (only the camera's orientation, unturned).
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Quaternionf camera = new Quaternionf();

    public Quaternionf m_253208_() {
        return camera;
    }
}
