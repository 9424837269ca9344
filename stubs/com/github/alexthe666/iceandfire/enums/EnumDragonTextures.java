// Stand-in for Ice and Fire (host): dragon textures, plain (the armor ones the mod reads).
package com.github.alexthe666.iceandfire.enums;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.item.ItemDragonArmor;
import java.util.Locale;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class EnumDragonTextures {
    public enum Armor {
        EMPTY, ARMORIRON;

        public final ResourceLocation FIRETEXTURE = new ResourceLocation("iceandfire", "textures/models/firedragon/" + name().toLowerCase(Locale.ROOT) + ".png");

        /** Plain: any dragon armor item in the slot gives the iron armor texture, anything else EMPTY. */
        public static Armor getArmorForDragon(EntityDragonBase dragon, EquipmentSlot slot) {
            return dragon.m_6844_(slot).m_41720_() instanceof ItemDragonArmor ? ARMORIRON : EMPTY;
        }
    }
}
