/*
 * Supplies one armor material whose values are fixed in the single enum constant. Per-slot
 * protection comes from createProtectionMap, and per-slot durability is a base from
 * HEALTH_FUNCTION_FOR_TYPE times the multiplier 50. The repair ingredient is resolved through
 * ModItems on each call, and the name gets the calberio namespace prefix.
 */
package com.calberio.item;

import com.calberio.registry.ModItems;

import java.util.EnumMap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum PoisonDragonsteelArmorMaterial implements ArmorMaterial {
    POISON_DRAGONSTEEL(
        "dragonsteel_poison",
        50,
        createProtectionMap(),
        25,
        SoundEvents.f_11679_,
        6.0F,
        0.2F
    );

    /**
     * Filled in the static block, which runs after the enum constant is built. It is only read
     * inside m_266425_, so it is populated by the time it is queried.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = new EnumMap<>(ArmorItem.Type.class);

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

    PoisonDragonsteelArmorMaterial(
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
     * Builds a fresh map instead of reading a static field, because enum constants are constructed
     * before static fields are initialised, and a static map would still be null at this point.
     */
    private static EnumMap<ArmorItem.Type, Integer> createProtectionMap() {
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET, 7);
        map.put(ArmorItem.Type.CHESTPLATE, 12);
        map.put(ArmorItem.Type.LEGGINGS, 9);
        map.put(ArmorItem.Type.BOOTS, 6);
        return map;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Chestplate: 16 × 50 = 800; helmet 550, leggings 750, boots 650. A type missing from the
        // map unboxes null and throws NullPointerException.
        return HEALTH_FUNCTION_FOR_TYPE.get(type) * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Unboxes the map entry, so a type with no entry throws NullPointerException.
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
        return Ingredient.m_43929_(ModItems.POISON_DRAGONSTEEL_INGOT.get());
    }

    @Override
    public String m_6082_() {
        // Yields "calberio:dragonsteel_poison".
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
