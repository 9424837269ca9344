// Stand-in for Minecraft 1.20.1 (host): SoundEvent, plain, written from its callers.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public static SoundEvent of(String id) { return new SoundEvent(new ResourceLocation(id)); }
}
