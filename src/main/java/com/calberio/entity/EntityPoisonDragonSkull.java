/*
 * Poison form of the base dragon skull entity: it reports dragon type 3 and the poison skull item.
 * On the side where f_46443_ is false, an m_6469_ call turns the skull into a dropped skull stack
 * that carries its Stage and DragonAge, rather than letting it take damage.
 */
package com.calberio.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonSkull;
import com.calberio.registry.ModEntities;
import com.calberio.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityPoisonDragonSkull extends EntityDragonSkull {

    public EntityPoisonDragonSkull(EntityType<? extends EntityDragonSkull> type, Level level) {
        super(type, level);
    }

    public EntityPoisonDragonSkull(Level level) {
        this(ModEntities.POISON_DRAGON_SKULL.get(), level);
    }

    /**
     * Matches the 3 returned by PoisonDragonType.getIntFromType.
     */
    public int getDragonType() {
        return 3;
    }

    public Item getDragonSkullItem() {
        return ModItems.POISON_DRAGON_SKULL.get();
    }

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        // While f_46443_ and m_213877_ are both false, the damage never reaches super and the call
        // reports true; otherwise the base handling runs.
        if (!m_9236_().f_46443_ && !m_213877_()) {
            turnIntoItem();
            return true;
        }
        return super.m_6469_(source, damage);
    }

    public void turnIntoItem() {
        // The guard is repeated so that direct callers follow the same rule, and the stack is
        // dropped before m_146870_ runs.
        if (!m_9236_().f_46443_ && !m_213877_()) {
            ItemStack stack = new ItemStack(ModItems.POISON_DRAGON_SKULL.get());
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("Stage", this.getStage());
            tag.m_128405_("DragonAge", this.getDragonAge());
            stack.m_41751_(tag);
            m_5552_(stack, 0.0f);
            m_146870_();
        }
    }
}
