// Stand-in for Minecraft 1.20.1 (host): ArmorMaterials, plain, written from its callers.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

/** The host's armor materials; nothing here reads their numbers, so they are left at zero. */
public enum ArmorMaterials implements ArmorMaterial {
    NETHERITE;

    public int m_266425_(ArmorItem.Type type) { return 0; }
    public int m_7366_(ArmorItem.Type type) { return 0; }
    public int m_6646_() { return 0; }
    public SoundEvent m_7344_() { return null; }
    public Ingredient m_6230_() { return null; }
    public String m_6082_() { return "netherite"; }
    public float m_6651_() { return 0; }
    public float m_6649_() { return 0; }
}
