/*
 * Forge handlers that change how players take damage, and whether they receive one mob effect,
 * depending on the armor they wear. Two public checks read the four armor slots afresh on every
 * call: isWearingFullPoisonArmor reports any complete set from three families, and
 * countMalachiteArmorPieces counts malachite pieces from 0 to 4. onLivingDamage uses both to scale
 * the incoming amount and then may put an effect on the attacker. onEffectApplicable blocks that
 * same effect for players wearing a full set.
 */
package com.calberio.event;

import com.calberio.entity.EntityPoisonDragonCharge;
import com.calberio.registry.ModItems;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calberio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PoisonArmorEvents {

    /**
     * True only when all four slots come from one family. Scale pieces may mix colours, so a green
     * helmet with a purple chestplate, black leggings and yellow boots counts. A null entity
     * returns false before any slot is read.
     */
    public static boolean isWearingFullPoisonArmor(LivingEntity entity) {
        if (entity == null) return false;

        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = entity.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = entity.m_6844_(EquipmentSlot.FEET);

        boolean dragonSteel = helmet.m_150930_(ModItems.POISON_DRAGONSTEEL_HELMET.get()) &&
               chestplate.m_150930_(ModItems.POISON_DRAGONSTEEL_CHESTPLATE.get()) &&
               leggings.m_150930_(ModItems.POISON_DRAGONSTEEL_LEGGINGS.get()) &&
               boots.m_150930_(ModItems.POISON_DRAGONSTEEL_BOOTS.get());

        boolean poisonScale = isScaleHelmet(helmet) && isScaleChestplate(chestplate) &&
                              isScaleLeggings(leggings) && isScaleBoots(boots);

        boolean malachite = helmet.m_150930_(ModItems.MALACHITE_HELMET.get()) &&
                            chestplate.m_150930_(ModItems.MALACHITE_CHESTPLATE.get()) &&
                            leggings.m_150930_(ModItems.MALACHITE_LEGGINGS.get()) &&
                            boots.m_150930_(ModItems.MALACHITE_BOOTS.get());

        return dragonSteel || poisonScale || malachite;
    }

    /**
     * Counts the slots that hold the matching malachite piece. Pieces from other families add
     * nothing, so one malachite helmet with dragonsteel elsewhere gives 1.
     */
    public static int countMalachiteArmorPieces(LivingEntity entity) {
        if (entity == null) return 0;
        int count = 0;
        if (entity.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.MALACHITE_HELMET.get())) count++;
        if (entity.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.MALACHITE_CHESTPLATE.get())) count++;
        if (entity.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItems.MALACHITE_LEGGINGS.get())) count++;
        if (entity.m_6844_(EquipmentSlot.FEET).m_150930_(ModItems.MALACHITE_BOOTS.get())) count++;
        return count;
    }

    private static boolean isScaleHelmet(ItemStack stack) {
        return stack.m_150930_(ModItems.TOXIC_GREEN_SCALE_HELMET.get()) ||
               stack.m_150930_(ModItems.VENOM_PURPLE_SCALE_HELMET.get()) ||
               stack.m_150930_(ModItems.PLAGUE_BLACK_SCALE_HELMET.get()) ||
               stack.m_150930_(ModItems.ACID_YELLOW_SCALE_HELMET.get());
    }

    private static boolean isScaleChestplate(ItemStack stack) {
        return stack.m_150930_(ModItems.TOXIC_GREEN_SCALE_CHESTPLATE.get()) ||
               stack.m_150930_(ModItems.VENOM_PURPLE_SCALE_CHESTPLATE.get()) ||
               stack.m_150930_(ModItems.PLAGUE_BLACK_SCALE_CHESTPLATE.get()) ||
               stack.m_150930_(ModItems.ACID_YELLOW_SCALE_CHESTPLATE.get());
    }

    private static boolean isScaleLeggings(ItemStack stack) {
        return stack.m_150930_(ModItems.TOXIC_GREEN_SCALE_LEGGINGS.get()) ||
               stack.m_150930_(ModItems.VENOM_PURPLE_SCALE_LEGGINGS.get()) ||
               stack.m_150930_(ModItems.PLAGUE_BLACK_SCALE_LEGGINGS.get()) ||
               stack.m_150930_(ModItems.ACID_YELLOW_SCALE_LEGGINGS.get());
    }

    private static boolean isScaleBoots(ItemStack stack) {
        return stack.m_150930_(ModItems.TOXIC_GREEN_SCALE_BOOTS.get()) ||
               stack.m_150930_(ModItems.VENOM_PURPLE_SCALE_BOOTS.get()) ||
               stack.m_150930_(ModItems.PLAGUE_BLACK_SCALE_BOOTS.get()) ||
               stack.m_150930_(ModItems.ACID_YELLOW_SCALE_BOOTS.get());
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Only players are affected; other entities keep the original amount and never trigger the
        // retaliation.
        if (event.getEntity() instanceof Player player) {
            int malachitePieces = countMalachiteArmorPieces(player);
            boolean wearingFullPoisonArmor = isWearingFullPoisonArmor(player);
            
            // Poison damage reduction: 25% with a full poison armor set
            if (wearingFullPoisonArmor || malachitePieces > 0) {
                // Any one of three tests qualifies: the DamageTypes.f_268515_ check, a direct
                // entity that is an EntityPoisonDragonCharge, or an m_19385_ string containing
                // "poison" (String.contains is case sensitive).
                if (event.getSource().m_276093_(DamageTypes.f_268515_) || 
                    event.getSource().m_7640_() instanceof EntityPoisonDragonCharge ||
                    event.getSource().m_19385_().contains("poison")) {
                    
                    // The full-set rate takes priority, so four malachite pieces give 0.25 rather
                    // than 4 × 0.06 = 0.24. Two pieces give 0.12, which turns 10 damage into 10 ×
                    // 0.88 = 8.8.
                    float reductionRate = wearingFullPoisonArmor ? 0.25f : (0.06f * malachitePieces); // 6% per Malachite piece
                    event.setAmount(event.getAmount() * (1.0f - reductionRate));
                }
            }

            // Malachite Armor passive: 10% chance per piece to poison the attacker
            if (malachitePieces > 0 && event.getSource().m_7639_() instanceof LivingEntity attacker) {
                // Damage whose source names the player itself is skipped. The threshold compared
                // with m_188501_ runs from 0.10 at one piece to 0.40 at four, and it applies
                // whether or not the damage was reduced above.
                if (attacker != player && player.m_217043_().m_188501_() < 0.10f * malachitePieces) {
                    // Duration 60, amplifier 0, with the player as source. A Player attacker in a
                    // full set has this effect denied by onEffectApplicable.
                    attacker.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 60, 0), player);
                }
            }
        }
    }

    /**
     * Only a full set gives immunity to f_19614_; partial malachite does not, and every other
     * effect keeps its default result.
     */
    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        if (event.getEntity() instanceof Player player) {
            if (isWearingFullPoisonArmor(player)) {
                if (event.getEffectInstance().m_19544_() == MobEffects.f_19614_) {
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }
}
