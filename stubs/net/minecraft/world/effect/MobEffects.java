// Stand-in for Minecraft 1.20.1 (host): MobEffects, plain, written from its callers.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19614_ = new MobEffect("poison");
    public static final MobEffect SPEED = new MobEffect("speed");
}
