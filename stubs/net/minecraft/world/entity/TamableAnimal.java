// Stand-in for Minecraft 1.20.1 (host): TamableAnimal, plain, written from its callers.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Tame state and owner are plain fields; the sit setter does nothing here.
 */
public abstract class TamableAnimal extends Animal {
    private UUID owner;
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public UUID m_21805_() { return owner; }
    public void m_21816_(UUID owner) { this.owner = owner; }
    public void m_21837_(boolean sit) {}
}
