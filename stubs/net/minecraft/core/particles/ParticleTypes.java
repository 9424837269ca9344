// Stand-in for Minecraft 1.20.1 (host): ParticleTypes, plain, written from its callers.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123763_ = new ParticleOptions() {};
}
