/*
 * Writes a calberio-common.toml into a temporary folder, loads it through ModLoadingContext, then
 * grows a new dragon and checks both the config values and the dragon stats they produce. After
 * each test the configs are reloaded from a folder that does not exist, so later tests see the
 * defaults again.
 */
package com.calberio.config;

import static com.calberio.config.PoisonDragonConfig.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calberio.entity.EntityPoisonDragon;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

class PoisonDragonConfigTest {
    @TempDir
    Path dir;

    @BeforeAll
    static void load() {
        StandInServer.load();
    }

    EntityPoisonDragon grownDragon(String values) throws Exception {
        Files.writeString(dir.resolve("calberio-common.toml"), "[poison_dragon]\n" + values);
        ModLoadingContext.get().loadConfigs("calberio", dir);
        EntityPoisonDragon dragon = new EntityPoisonDragon(StandInServer.newLevel(false));
        // The dragon is grown after the config loads, so its stats come from the values just
        // written.
        dragon.growDragon(125);
        return dragon;
    }

    @AfterEach
    void resetToDefaults() {
        // "none" is never created inside the temporary folder, so this load finds no file and
        // restores defaults.
        ModLoadingContext.get().loadConfigs("calberio", dir.resolve("none"));
    }

    @Test
    void configFileSetsTheValues() throws Exception {
        EntityPoisonDragon dragon = grownDragon("dragonHealth = 800.0\ndragonAttackDamage = 20.0\ndragonSpeed = 0.5\ndragonFollowRange = 100.0\n"
                + "minUndergroundNestDistance = 400.0\nouterSphereRadius = 20\nwallThickness = 4\n");
        assertEquals(List.of(800.0, 20.0, 0.5, 100.0, 400.0, 20, 4), List.of(dragonHealth.get(), dragonAttackDamage.get(), dragonSpeed.get(),
                dragonFollowRange.get(), minUndergroundNestDistance.get(), outerSphereRadius.get(), wallThickness.get()));
        assertEquals(800F, dragon.m_21233_());
        assertEquals(800F, dragon.m_21223_());
        // A configured attack damage of 20 gives an attribute of 10.5, not 20. The default config
        // gives 9.0 in EntityPoisonDragonTest.
        assertEquals(10.5, dragon.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void outOfRangeValuesFallBackToDefaults() throws Exception {
        // Health 5 and wall thickness 11 fall outside the accepted ranges, so they read back as
        // the defaults 500 and 3.
        EntityPoisonDragon dragon = grownDragon("dragonHealth = 5.0\nwallThickness = 11\n");
        assertEquals(List.of(500.0, 3), List.of(dragonHealth.get(), wallThickness.get()));
        assertEquals(500F, dragon.m_21233_());
    }
}
