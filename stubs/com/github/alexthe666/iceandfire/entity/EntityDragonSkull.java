// Stand-in for Ice and Fire (host): EntityDragonSkull, plain, written from its callers.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Saves and loads only Stage and DragonAge, without calling super; the real Ice and Fire skull
 * also keeps its dragon type and yaw.
 */
public class EntityDragonSkull extends LivingEntity {
    private int stage;
    private int dragonAge;

    public EntityDragonSkull(EntityType<? extends EntityDragonSkull> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder bakeAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 10.0);
    }

    public int getStage() { return stage; }
    public void setStage(int stage) { this.stage = stage; }
    public int getDragonAge() { return dragonAge; }
    public void setDragonAge(int dragonAge) { this.dragonAge = dragonAge; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Stage", stage);
        tag.m_128405_("DragonAge", dragonAge);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        stage = tag.m_128451_("Stage");
        dragonAge = tag.m_128451_("DragonAge");
    }
}
