// Stand-in for Minecraft 1.20.1 (host): SoundEvents, plain, written from its callers.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11672_ = SoundEvent.of("minecraft:f_11672_");
    public static final SoundEvent f_11679_ = SoundEvent.of("minecraft:f_11679_");
    public static final SoundEvent f_12535_ = SoundEvent.of("minecraft:f_12535_");
    public static final SoundEvent f_12442_ = SoundEvent.of("minecraft:f_12442_");
}
