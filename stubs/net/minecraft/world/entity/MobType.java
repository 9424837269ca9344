// Stand-in for Minecraft 1.20.1 (host): MobType, plain, written from its callers.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType();
    public static final MobType f_21642_ = new MobType(); // arthropod
}
