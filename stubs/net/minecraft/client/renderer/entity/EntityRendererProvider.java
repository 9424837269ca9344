// Stand-in for Minecraft 1.20.1 (host): builds an entity renderer from a context.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private static final EntityRenderDispatcher DISPATCHER = new EntityRenderDispatcher();

        public EntityRenderDispatcher m_174022_() {
            return DISPATCHER;
        }
    }
}
