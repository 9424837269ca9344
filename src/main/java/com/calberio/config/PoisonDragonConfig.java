/*
 * Defines the Forge config spec for the poison dragons under one "poison_dragon" section: the
 * dragons' base stats plus the spacing and size of underground nests. The static block defines
 * every value in order and only then builds SPEC, so all fields are assigned before the spec
 * exists. Other code reads a value through get(). EntityPoisonDragon reads dragonHealth and
 * dragonAttackDamage each time a dragon is constructed.
 */
package com.calberio.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class PoisonDragonConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    
    public static final ForgeConfigSpec.DoubleValue dragonHealth;
    public static final ForgeConfigSpec.DoubleValue dragonAttackDamage;
    public static final ForgeConfigSpec.DoubleValue dragonSpeed;
    public static final ForgeConfigSpec.DoubleValue dragonFollowRange;
    public static final ForgeConfigSpec.DoubleValue minUndergroundNestDistance;
    public static final ForgeConfigSpec.IntValue outerSphereRadius;
    public static final ForgeConfigSpec.IntValue wallThickness;
    
    static {
        // Every key defined between this push and the pop lives in the "poison_dragon" section.
        // The pop must come before build().
        BUILDER.push("poison_dragon");
        
        // With the default 500, the entity's constructor passes 500 as maximum health and 500 *
        // 0.04 = 20 as the starting health.
        dragonHealth = BUILDER
            .comment("Maximum health of Poison Dragons (adults scale up to this value)")
            .defineInRange("dragonHealth", 500.0, 10.0, 10000.0);
            
        // The entity turns this into its maximum melee damage as 0.5 + value * 0.5. The default 17
        // gives 0.5 + 8.5 = 9.0.
        dragonAttackDamage = BUILDER
            .comment("Attack damage modifier of Poison Dragons (melee damage scales up to this value / 2)")
            .defineInRange("dragonAttackDamage", 17.0, 1.0, 1000.0);
            
        dragonSpeed = BUILDER
            .comment("Base movement speed of Poison Dragons")
            .defineInRange("dragonSpeed", 0.3, 0.05, 2.0);
            
        dragonFollowRange = BUILDER
            .comment("Follow/target range of Poison Dragons")
            .defineInRange("dragonFollowRange", 64.0, 8.0, 2048.0);
            
        minUndergroundNestDistance = BUILDER
            .comment("Minimum horizontal distance in blocks between underground Poison Dragon Nests")
            .defineInRange("minUndergroundNestDistance", 350.0, 50.0, 5000.0);
            
        outerSphereRadius = BUILDER
            .comment("Outer sphere radius for underground Poison Dragon Nests")
            .defineInRange("outerSphereRadius", 18, 8, 50);
            
        wallThickness = BUILDER
            .comment("Wall thickness for outer spherical shell of underground Poison Dragon Nests")
            .defineInRange("wallThickness", 3, 1, 10);
        
        BUILDER.pop();
        // Built last so that every value defined above is part of the spec. A value defined after
        // this call would not be in SPEC.
        SPEC = BUILDER.build();
    }
}
