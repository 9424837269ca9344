// Stand-in for Minecraft 1.20.1 (host): DamageType, plain, written from its callers.
package net.minecraft.world.damagesource;

public class DamageType {
}
