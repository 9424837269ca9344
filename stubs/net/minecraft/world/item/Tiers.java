// Stand-in for Minecraft 1.20.1 (host): Tiers, plain, written from its callers.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

/** The host's tiers; nothing here reads their numbers, so they are left at zero. */
public enum Tiers implements Tier {
    DIAMOND;

    public int m_6609_() { return 0; }
    public float m_6624_() { return 0; }
    public float m_6631_() { return 0; }
    public int m_6604_() { return 0; }
    public int m_6601_() { return 0; }
    public Ingredient m_6282_() { return null; }
}
