/*
 * Provides one shared, stateless Tier through INSTANCE. Its overrides return fixed constants,
 * except m_6282_, which builds an Ingredient from ModItems.MALACHITE_INGOT on every call rather
 * than at construction.
 */
package com.calberio.item;

import com.calberio.registry.ModItems;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class MalachiteToolTier implements Tier {
    public static final MalachiteToolTier INSTANCE = new MalachiteToolTier();

    @Override public int m_6609_() { return 460; }
    @Override public float m_6624_() { return 8.5F; }
    @Override public float m_6631_() { return 1.5F; }
    @Override public int m_6604_() { return 2; }
    @Override public int m_6601_() { return 18; }
    @Override public Ingredient m_6282_() { return Ingredient.m_43929_(ModItems.MALACHITE_INGOT.get()); }
}
