// Stand-in for Minecraft 1.20.1 (host): Goal, plain, written from its callers.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
