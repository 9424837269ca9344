// Stand-in for Minecraft 1.20.1 (host): EntityDataSerializer, plain, written from its callers.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
