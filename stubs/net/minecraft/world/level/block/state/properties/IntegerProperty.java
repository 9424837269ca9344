// Stand-in for Minecraft 1.20.1 (host): IntegerProperty, plain, written from its callers.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty {
    public static Property<Integer> m_61631_(String name, int min, int max) { return new Property<>(name, min); }
}
