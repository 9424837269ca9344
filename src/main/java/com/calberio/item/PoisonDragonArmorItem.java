/*
 * Wraps ItemDragonArmor so that both name-key overrides return one fixed translation key,
 * item.calberio.poison_dragonsteel_dragon_armor, whatever the stack or armor type.
 */
package com.calberio.item;

import com.github.alexthe666.iceandfire.item.ItemDragonArmor;

import net.minecraft.world.item.ItemStack;

public class PoisonDragonArmorItem extends ItemDragonArmor {

    public PoisonDragonArmorItem(DragonArmorType type, int dragonSlot) {
        super(type, dragonSlot);
    }

    @Override
    public String m_5524_() {
        return "item.calberio.poison_dragonsteel_dragon_armor";
    }

    @Override
    public String m_5671_(ItemStack stack) {
        return m_5524_();
    }
}
