// Stand-in for Minecraft 1.20.1 (host): SoundType, plain, written from its callers.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(), f_56743_ = new SoundType(), f_56750_ = new SoundType(), f_154677_ = new SoundType();
}
