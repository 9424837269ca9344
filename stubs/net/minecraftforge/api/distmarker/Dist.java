// Stand-in for Forge 47 (host): Dist, plain, written from its callers.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
