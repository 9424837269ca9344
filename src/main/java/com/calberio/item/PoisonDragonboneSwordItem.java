/*
 * Builds a sword on the diamond tier with the values 4 and -2.4. On each hit it gives the target
 * MobEffects.f_19614_ for 100 ticks (five seconds) at amplifier 0, credited to the attacker, then
 * runs the normal hit handling and returns its result.
 */
package com.calberio.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class PoisonDragonboneSwordItem extends SwordItem {

    public PoisonDragonboneSwordItem(Properties properties) {
        super(
            Tiers.DIAMOND,
            4,
            -2.4F,
            properties
        );
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        target.m_147207_(
            new MobEffectInstance(MobEffects.f_19614_, 100, 0),
            attacker
        );
        return super.m_7579_(stack, target, attacker);
    }
}
