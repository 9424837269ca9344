// Stand-in for Minecraft 1.20.1 (host): Registry, plain, written from its callers.
package net.minecraft.core;

public interface Registry<T> {
}
