// Stand-in for Ice and Fire (host): ItemDragonSkull, plain, written from its callers.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.Item;

public class ItemDragonSkull extends Item {
    public ItemDragonSkull(int dragonType) {
        super(new Properties().m_41487_(1));
    }
}
