/*
 * Client-only wiring, run from the mod event bus, that tells the game how to draw this mod's
 * content. Entity renderer registration binds each of the four entity types to a renderer
 * constructor. Client setup then binds the forge menu type to its screen and gives two blocks
 * their own render layers.
 */
package com.calberio.client;

import com.calberio.client.gui.GuiPoisonForge;
import com.calberio.client.renderer.PoisonDragonChargeRenderer;
import com.calberio.client.renderer.PoisonDragonRenderer;
import com.calberio.client.renderer.PoisonDragonSkullRenderer;
import com.calberio.client.renderer.PoisonEggRenderer;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModEntities;
import com.calberio.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "calberio", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Passing constructor references leaves construction to the event's caller, which supplies the
     * renderer context.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.POISON_DRAGON.get(), PoisonDragonRenderer::new);
        event.registerEntityRenderer(ModEntities.POISON_EGG.get(), PoisonEggRenderer::new);
        event.registerEntityRenderer(ModEntities.POISON_DRAGON_CHARGE.get(), PoisonDragonChargeRenderer::new);
        event.registerEntityRenderer(ModEntities.POISON_DRAGON_SKULL.get(), PoisonDragonSkullRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The screen and render-layer bindings go through enqueueWork so they run on the main
        // thread, not on the thread that dispatched the setup event.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.POISON_FORGE_MENU.get(), GuiPoisonForge::new);
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POISON_LILY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POISONED_BLOCK.get(), RenderType.m_110466_());
        });
    }
}
