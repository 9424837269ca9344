// Stand-in for Ice and Fire (host): ItemSummoningCrystal, plain, written from its callers.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.Item;

public class ItemSummoningCrystal extends Item {
    public ItemSummoningCrystal() {
        super(new Properties().m_41487_(1));
    }
}
