// Stand-in for Minecraft 1.20.1 (host): HumanoidArm, plain, written from its callers.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT
}
