/*
 * Checks poison protection from armor on a shared ServerLevel. A full poison dragonsteel,
 * malachite or mixed scale set takes a quarter off poison damage, and full dragonsteel and
 * malachite sets refuse the f_19614_ effect. Single malachite pieces cut a smaller share, and worn
 * malachite can pass f_19614_ back to an attacker. Only players get the reduction. Each case
 * dresses an entity with wear, then measures one 10-point hit with loses.
 */
package com.calberio.event;

import static com.calberio.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calberio.entity.EntityPoisonDragonCharge;
import com.calberio.registry.ModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class PoisonArmorEventsTest {
    /**
     * A source with no entities whose f_268515_ type the assertions below treat as poison.
     */
    static final DamageSource POISON = new DamageSource(DamageTypes.f_268515_, null, null);
    static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    static ServerLevel level;

    @BeforeAll
    static void load() { level = StandInServer.newLevel(false); }

    /**
     * Puts the pieces into SLOTS in order, so the first piece goes on the head; more than four
     * pieces would run past the array.
     */
    static <T extends LivingEntity> T wear(T entity, RegistryObject<?>... pieces) {
        for (int i = 0; i < pieces.length; i++) entity.m_8061_(SLOTS[i], new ItemStack((Item) pieces[i].get()));
        return entity;
    }

    static ServerPlayer player(RegistryObject<?>... pieces) { return wear(new ServerPlayer(level), pieces); }

    static <T extends LivingEntity> T steel(T entity) {
        return wear(entity, POISON_DRAGONSTEEL_HELMET, POISON_DRAGONSTEEL_CHESTPLATE, POISON_DRAGONSTEEL_LEGGINGS, POISON_DRAGONSTEEL_BOOTS);
    }

    // Hits for 10 at full health, past any hurt time, and checks the health lost.
    static void loses(float expected, LivingEntity entity, DamageSource source) {
        entity.m_21153_(entity.m_21233_());
        entity.f_19802_ = 0;
        entity.m_6469_(source, 10);
        // Health lost is measured from full, so 7.5 means a 2.5 cut from the 10-point hit.
        assertEquals(expected, entity.m_21233_() - entity.m_21223_(), 1e-4f);
    }

    static boolean poisons(LivingEntity entity) {
        // A 100-tick, level 0 effect; the assertions read the returned flag as whether the effect
        // took.
        return entity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), null);
    }

    @Test
    void fullDragonsteelSetCutsPoisonDamageAndBlocksPoison() {
        ServerPlayer player = steel(new ServerPlayer(level));
        loses(7.5f, player, POISON);
        assertFalse(poisons(player));
        // SPEED still applies, so the refusal covers only f_19614_.
        assertTrue(player.m_147207_(new MobEffectInstance(MobEffects.SPEED, 100, 0), null));
    }

    @Test
    void fullSetsAndMalachiteScale() {
        // Four scale pieces of different colors still count as a full set.
        loses(7.5f, player(TOXIC_GREEN_SCALE_HELMET, VENOM_PURPLE_SCALE_CHESTPLATE, PLAGUE_BLACK_SCALE_LEGGINGS, ACID_YELLOW_SCALE_BOOTS), POISON);
        ServerPlayer malachite = player(MALACHITE_HELMET, MALACHITE_CHESTPLATE, MALACHITE_LEGGINGS, MALACHITE_BOOTS);
        loses(7.5f, malachite, POISON);
        assertFalse(poisons(malachite));
        // One malachite piece with three dragonsteel pieces is no full set: the hit loses 9.4, a
        // 0.6 cut, and poison still applies. Two malachite pieces cut 1.2, so each piece takes 6
        // percent, while three dragonsteel pieces alone cut nothing.
        ServerPlayer mixed = player(MALACHITE_HELMET, POISON_DRAGONSTEEL_CHESTPLATE, POISON_DRAGONSTEEL_LEGGINGS, POISON_DRAGONSTEEL_BOOTS);
        loses(9.4f, mixed, POISON);
        assertTrue(poisons(mixed));
        loses(8.8f, player(MALACHITE_HELMET, MALACHITE_CHESTPLATE), POISON);
        loses(10f, player(POISON_DRAGONSTEEL_HELMET, POISON_DRAGONSTEEL_CHESTPLATE, POISON_DRAGONSTEEL_LEGGINGS), POISON);
    }

    @Test
    void onlyPoisonSourcesOnPlayersAreReduced() {
        ServerPlayer player = steel(new ServerPlayer(level));
        // Generic damage is reduced when its direct entity is a poison dragon charge, and a type
        // keyed poison_x is reduced as well; plain generic damage with no entity is not.
        loses(7.5f, player, new DamageSource(DamageTypes.GENERIC, new EntityPoisonDragonCharge(ModEntities.POISON_DRAGON_CHARGE.get(), level), null));
        loses(7.5f, player, new DamageSource(DamageTypes.key("poison_x"), null, null));
        loses(10f, player, new DamageSource(DamageTypes.GENERIC, null, null));
        // The same full set on a zombie changes neither the damage nor the poison, so both apply
        // to players only.
        Mob zombie = steel(EntityType.ZOMBIE.create(level));
        loses(10f, zombie, POISON);
        assertTrue(poisons(zombie));
    }

    @Test
    void malachitePiecesPoisonTheAttacker() {
        ServerPlayer player = player(MALACHITE_HELMET), bare = steel(new ServerPlayer(level));
        Mob zombie = EntityType.ZOMBIE.create(level), other = EntityType.ZOMBIE.create(level);
        // Poisoning the attacker does not happen on every hit, so the loop hits until the zombie
        // carries f_19614_ and gives up after 500. The attack type is not poison, so the player
        // loses the full 10 each time.
        for (int i = 0; i < 500 && !zombie.m_21023_(MobEffects.f_19614_); i++) loses(10f, player, new DamageSource(DamageTypes.MOB_ATTACK, zombie, zombie));
        // The effect given to the attacker lasts 60 ticks.
        assertEquals(60, zombie.getEffect(MobEffects.f_19614_).getDuration());
        // A full dragonsteel set with no malachite never poisons its attacker over 500 hits.
        for (int i = 0; i < 500; i++) loses(10f, bare, new DamageSource(DamageTypes.MOB_ATTACK, other, other));
        assertFalse(other.m_21023_(MobEffects.f_19614_));
    }
}
