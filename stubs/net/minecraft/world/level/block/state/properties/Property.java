// Stand-in for Minecraft 1.20.1 (host): Property, plain, written from its callers.
package net.minecraft.world.level.block.state.properties;

public record Property<T extends Comparable<T>>(String name, T defaultValue) {
}
