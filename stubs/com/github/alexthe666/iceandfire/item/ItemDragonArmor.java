// Stand-in for Ice and Fire (host): ItemDragonArmor, plain, written from its callers.
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.Item;

public class ItemDragonArmor extends Item {
    public final DragonArmorType type;

    public ItemDragonArmor(DragonArmorType type, int dragonSlot) {
        super(new Properties().m_41487_(1));
        this.type = type;
    }

    public enum DragonArmorType { IRON, GOLD, DIAMOND, FIRE, ICE, LIGHTNING }
}
