// Stand-in for Minecraft 1.20.1 (host): ChatFormatting, plain, written from its callers.
package net.minecraft;

public enum ChatFormatting {
    GRAY, GREEN, RED, WHITE
}
