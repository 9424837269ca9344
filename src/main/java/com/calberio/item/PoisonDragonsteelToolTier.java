/*
 * Provides a single shared Tier, INSTANCE, whose numeric queries return fixed constants and whose
 * ingredient is built from the registered poison dragonsteel ingot.
 */
package com.calberio.item;

import com.calberio.registry.ModItems;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class PoisonDragonsteelToolTier implements Tier {
    public static final PoisonDragonsteelToolTier INSTANCE = new PoisonDragonsteelToolTier();

    @Override
    public int m_6609_() {
        return 8000;
    }

    @Override
    public float m_6624_() {
        return 13.0F;
    }

    @Override
    public float m_6631_() {
        return 0.0F;
    }

    @Override
    public int m_6604_() {
        return 5;
    }

    @Override
    public int m_6601_() {
        return 25;
    }

    @Override
    public Ingredient m_6282_() {
        // The ingot is looked up through ModItems on each call rather than stored in a field.
        return Ingredient.m_43929_(ModItems.POISON_DRAGONSTEEL_INGOT.get());
    }
}
