/*
 * Checks the damage bonus, poison and tooltip of the mod's tools. Each test makes fresh targets in
 * one level and player built once in load, hits them through hit, then reads the poison duration
 * left on the target and the first tooltip line. Malachite tools deal 2 extra damage and an
 * 80-tick poison to targets that are already poisoned or of the arthropod mob type. The
 * dragonsteel tools and the dragonbone sword poison for 100 ticks and deal no extra damage.
 */
package com.calberio.registry;

import static com.calberio.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class ToolsTest {
    /**
     * Shared by every test; targets accumulate in this level across tests, but each test only
     * reads the targets it made.
     */
    static ServerLevel level;
    static ServerPlayer player;

    @BeforeAll
    static void load() {
        level = StandInServer.newLevel(false);
        player = new ServerPlayer(level);
    }

    /**
     * A zombie whose mob type is forced to MobType.f_21642_, so it earns the malachite bonus with
     * no poison on it.
     */
    static Mob arthropod() {
        return new Mob(EntityType.ZOMBIE, level) {
            @Override public MobType m_6336_() { return MobType.f_21642_; }
        };
    }

    // The damage the hit hook deals beyond the tool's own attack, which lands first as a player's
    // attack does, past any hurt time.
    static float hit(RegistryObject<Item> tool, LivingEntity target) {
        target.f_19802_ = 0;
        // The 4-point base attack must succeed, or the reading taken next would not follow a
        // landed attack.
        assertTrue(target.m_6469_(player.m_269291_().m_269425_(), 4f));
        float before = target.m_21223_();
        // Only health lost during the hook is returned, so 0 means the hook added no damage beyond
        // applying its effect.
        assertTrue(tool.get().m_7579_(new ItemStack(tool.get()), target, player));
        return before - target.m_21223_();
    }

    /**
     * Uses the poison effect directly, so a target with no poison throws instead of giving 0.
     */
    static int poison(LivingEntity target) { return target.getEffect(MobEffects.f_19614_).getDuration(); }

    /**
     * Only the first tooltip line is read and cast to MutableComponent, so the tests can compare
     * its text, style and key.
     */
    static MutableComponent tooltip(RegistryObject<Item> tool) {
        List<Component> lines = new ArrayList<>();
        tool.get().m_7373_(new ItemStack(tool.get()), level, lines, TooltipFlag.NORMAL);
        return (MutableComponent) lines.get(0);
    }

    @Test
    void malachiteSwordHurtsPoisonedTargetsMoreAndPoisons() {
        // Trace: the fresh zombie is unpoisoned, so the first hit adds 0 and poisons it for 80
        // ticks; on the second hit it is poisoned and takes 2 extra.
        Mob zombie = EntityType.ZOMBIE.create(level);
        assertEquals(0f, hit(MALACHITE_SWORD, zombie));
        assertEquals(80, poison(zombie));
        assertEquals(2f, hit(MALACHITE_SWORD, zombie));
        assertEquals("Extra damage and poison against poisoned or arthropod targets", tooltip(MALACHITE_SWORD).getString());
        assertEquals(ChatFormatting.GREEN, tooltip(MALACHITE_SWORD).style);
    }

    @Test
    void everyMalachiteToolGivesArthropodsTheBonusAndTooltip() {
        // Each malachite tool on a new arthropod target: the mob type alone earns the 2-point
        // bonus on the first hit, and all five share one tooltip key.
        for (RegistryObject<Item> tool : List.of(MALACHITE_SWORD, MALACHITE_PICKAXE, MALACHITE_AXE, MALACHITE_SHOVEL, MALACHITE_HOE)) {
            Mob target = arthropod();
            assertEquals(2f, hit(tool, target), tool.getId().toString());
            assertEquals(80, poison(target));
            assertEquals("item.calberio.malachite_tools.desc", tooltip(tool).key);
        }
    }

    @Test
    void dragonsteelToolsAndDragonboneSwordPoisonLongerWithoutBonus() {
        for (RegistryObject<Item> tool : List.of(POISON_DRAGONSTEEL_SWORD, POISON_DRAGONSTEEL_PICKAXE, POISON_DRAGONSTEEL_AXE, POISON_DRAGONSTEEL_SHOVEL, POISON_DRAGONSTEEL_HOE, POISON_DRAGONBONE_SWORD)) {
            // The same arthropod target that earns malachite's bonus gets none here, yet a longer
            // poison: 100 ticks against malachite's 80.
            Mob target = arthropod();
            assertEquals(0f, hit(tool, target), tool.getId().toString());
            assertEquals(100, poison(target));
        }
    }
}
