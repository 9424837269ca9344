// Stand-in for Minecraft 1.20.1 (host): EquipmentSlot, plain, written from its callers.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
