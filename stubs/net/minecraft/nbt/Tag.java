// Stand-in for Minecraft 1.20.1 (host): Tag, plain, written from its callers.
package net.minecraft.nbt;

public interface Tag {
}
