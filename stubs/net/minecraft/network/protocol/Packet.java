// Stand-in for Minecraft 1.20.1 (host): Packet, plain, written from its callers.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
