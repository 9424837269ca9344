// Stand-in for Minecraft 1.20.1 (host): Attribute, plain, written from its callers.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
