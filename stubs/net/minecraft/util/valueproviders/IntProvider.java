// Stand-in for Minecraft 1.20.1 (host): IntProvider, plain, written from its callers.
package net.minecraft.util.valueproviders;

public abstract class IntProvider {
}
