// Stand-in for Minecraft 1.20.1 (host): MobEffectInstance, plain, written from its callers.
package net.minecraft.world.effect;

/**
 * Duration never counts down here, unlike the game's ticking instances.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
}
