/*
 * Supplies attribute sets on the mod event bus for the mod's three entity types, each built by its
 * class's bakeAttributes() and finished with m_22265_().
 */
package com.calberio.event;

import com.calberio.entity.EntityPoisonDragon;
import com.calberio.entity.EntityPoisonDragonSkull;
import com.calberio.entity.EntityPoisonEgg;
import com.calberio.registry.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calberio", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // A type missing from this list gets no attributes from this class.
        event.put(ModEntities.POISON_DRAGON.get(), EntityPoisonDragon.bakeAttributes().m_22265_());
        // EntityPoisonEgg and EntityPoisonDragonSkull declare no bakeAttributes, so these static
        // calls resolve to the one in their superclass chain.
        event.put(ModEntities.POISON_EGG.get(), EntityPoisonEgg.bakeAttributes().m_22265_());
        event.put(ModEntities.POISON_DRAGON_SKULL.get(), EntityPoisonDragonSkull.bakeAttributes().m_22265_());
    }
}
