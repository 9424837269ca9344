// Stand-in for Ice and Fire (host): IafSoundRegistry, plain, written from its callers.
package com.github.alexthe666.iceandfire.misc;

import net.minecraft.sounds.SoundEvent;

public class IafSoundRegistry {
    public static final SoundEvent FIREDRAGON_CHILD_ROAR = s("firedragon_child_roar"), FIREDRAGON_TEEN_ROAR = s("firedragon_teen_roar"),
            FIREDRAGON_ADULT_ROAR = s("firedragon_adult_roar"), FIREDRAGON_CHILD_IDLE = s("firedragon_child_idle"),
            FIREDRAGON_TEEN_IDLE = s("firedragon_teen_idle"), FIREDRAGON_ADULT_IDLE = s("firedragon_adult_idle"),
            FIREDRAGON_CHILD_HURT = s("firedragon_child_hurt"), FIREDRAGON_TEEN_HURT = s("firedragon_teen_hurt"),
            FIREDRAGON_ADULT_HURT = s("firedragon_adult_hurt"), FIREDRAGON_CHILD_DEATH = s("firedragon_child_death"),
            FIREDRAGON_TEEN_DEATH = s("firedragon_teen_death"), FIREDRAGON_ADULT_DEATH = s("firedragon_adult_death");

    /**
     * Each event here is made from its iceandfire id alone when the class loads, with no
     * registration through the game's sound registry.
     */
    private static SoundEvent s(String name) { return SoundEvent.of("iceandfire:" + name); }
}
