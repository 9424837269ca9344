// Stand-in for Minecraft 1.20.1 (host): ParticleOptions, plain, written from its callers.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
