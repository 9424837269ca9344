// Stand-in for Minecraft 1.20.1 (host): DamageSources, plain, written from its callers.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269425_() { return new DamageSource(DamageTypes.GENERIC, null, null); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob); }
}
