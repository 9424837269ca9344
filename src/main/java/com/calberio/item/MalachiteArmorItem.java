package com.calberio.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/**
 * Plain armor piece of the malachite set; PoisonArmorEvents gives the set its effects.
 */
public class MalachiteArmorItem extends ArmorItem {

    public MalachiteArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }
}
