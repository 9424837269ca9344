// Stand-in for Minecraft 1.20.1 (host): DamageTypes, plain, written from its callers.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Each call makes a new key, while the game interns equal keys.
 */
public class DamageTypes {
    public static final ResourceKey<DamageType> f_268515_ = key("magic");
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob");

    public static ResourceKey<DamageType> key(String id) {
        return new ResourceKey<>(new ResourceLocation("damage_type"), new ResourceLocation(id));
    }
}
