// Stand-in for Minecraft 1.20.1 (host): MobEffect, plain, written from its callers.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
