// Stand-in for Minecraft 1.20.1 (host): TooltipFlag, plain, written from its callers.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}
