/*
 * Registers the poison forge menu type under the calberio namespace through a deferred register.
 * The entry only exists once register has attached that register to the mod event bus.
 */
package com.calberio.registry;

import com.calberio.inventory.ContainerPoisonForge;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    /**
     * Uses the same "calberio" namespace as the item and recipe registers.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "calberio");

    /**
     * IForgeMenuType.create lets the client build the container from the buffer sent with the
     * open-menu packet. The server must write the data this factory reads, in the same order, or
     * the client-side container gets wrong values.
     */
    public static final RegistryObject<MenuType<ContainerPoisonForge>> POISON_FORGE_MENU =
            MENUS.register("poison_forge",
                    () -> IForgeMenuType.create((windowId, inv, data) ->
                            new ContainerPoisonForge(windowId, inv, data.m_130135_(), inv.f_35978_.m_9236_())));

    /**
     * Until this runs on the mod event bus, POISON_FORGE_MENU holds nothing and get() fails.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
