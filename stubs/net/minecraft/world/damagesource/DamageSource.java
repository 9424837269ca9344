// Stand-in for Minecraft 1.20.1 (host): DamageSource, plain, written from its callers.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/**
 * The message id here is the key's path, not the registered type's own id.
 */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity direct;
    private final Entity causing;

    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
    public String m_19385_() { return type.m_135782_().m_135815_(); }
}
