/*
 * Plain item with no behavior of its own beyond passing Properties up.
 */
package com.calberio.item;

import net.minecraft.world.item.Item;

public class PoisonScaleItem extends Item {

    public PoisonScaleItem(Properties properties) {
        super(properties);
    }
}
