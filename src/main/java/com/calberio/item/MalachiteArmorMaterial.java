/*
 * Defines a single armor material constant whose per-type values come from two EnumMaps. One is a
 * static base table that is scaled by the constant's multiplier; the other belongs to the constant
 * and is returned as is. The getters read only final fields set in the constructor, so the
 * material does not change after class initialization.
 */
package com.calberio.item;

import com.calberio.registry.ModItems;

import java.util.EnumMap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum MalachiteArmorMaterial implements ArmorMaterial {

    /**
     * The arguments map in order to name, durabilityMultiplier, protectionFunctionForType,
     * enchantmentValue, sound, toughness and knockbackResistance, so 15 is the multiplier and 18
     * the enchantment value.
     */
    MALACHITE(
        "malachite",
        15,
        createProtectionMap(),
        18,
        SoundEvents.f_11672_,
        0.5F,
        0.0F
    );

    /**
     * Enum constants are built before this static field is set, so the constructor must not read
     * it; only m_266425_ uses it, after class initialization.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = 
        new EnumMap<>(ArmorItem.Type.class);
    
    static {
        HEALTH_FUNCTION_FOR_TYPE.put(ArmorItem.Type.BOOTS, 13);
        HEALTH_FUNCTION_FOR_TYPE.put(ArmorItem.Type.LEGGINGS, 15);
        HEALTH_FUNCTION_FOR_TYPE.put(ArmorItem.Type.CHESTPLATE, 16);
        HEALTH_FUNCTION_FOR_TYPE.put(ArmorItem.Type.HELMET, 11);
    }

    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionFunctionForType;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;

    MalachiteArmorMaterial(
        String name, 
        int durabilityMultiplier,
        EnumMap<ArmorItem.Type, Integer> protectionFunctionForType, 
        int enchantmentValue,
        SoundEvent sound, 
        float toughness, 
        float knockbackResistance
    ) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionFunctionForType = protectionFunctionForType;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    /**
     * Builds a fresh map on each call because it runs during constant construction, before any
     * static field is initialized.
     */
    private static EnumMap<ArmorItem.Type, Integer> createProtectionMap() {
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET, 2);
        map.put(ArmorItem.Type.CHESTPLATE, 5);
        map.put(ArmorItem.Type.LEGGINGS, 4);
        map.put(ArmorItem.Type.BOOTS, 2);
        return map;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Boots give 13 × 15 = 195 and a chestplate 16 × 15 = 240. A type missing from the table
        // would unbox null and throw.
        return HEALTH_FUNCTION_FOR_TYPE.get(type) * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return this.protectionFunctionForType.get(type);
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.sound;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(ModItems.MALACHITE_INGOT.get());
    }

    @Override
    public String m_6082_() {
        // Yields "calberio:malachite".
        return "calberio:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
