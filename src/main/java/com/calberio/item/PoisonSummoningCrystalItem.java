/*
 * Subclass of ItemSummoningCrystal that adds no fields or overrides of its own.
 */
package com.calberio.item;

import com.github.alexthe666.iceandfire.item.ItemSummoningCrystal;

public class PoisonSummoningCrystalItem extends ItemSummoningCrystal {

    public PoisonSummoningCrystalItem(Properties properties) {
    }
}
