/*
 * Defines the mod's single creative tab under the calberio namespace. Its title is the
 * translatable key itemGroup.calberio.tab, its icon is a toxic green scale, and its contents are
 * pushed into the output callback one call at a time. Entries go in the order of these calls,
 * grouped as eggs, scales and scale blocks, scale armor, dragonsteel gear, body parts and
 * crystals, then world blocks. Every entry is resolved with get() only when the tab's contents are
 * built, so the referenced ModItems and ModBlocks entries must be registered by then.
 */
package com.calberio.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "calberio");

    /**
     * The icon supplier builds a new ItemStack each time it is called rather than holding one
     * created when the class loads.
     */
    public static final RegistryObject<CreativeModeTab> POISON_DRAGONS_TAB = CREATIVE_MODE_TABS.register("tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.calberio.tab"))
            .m_257737_(() -> new ItemStack(ModItems.POISON_SCALE_TOXIC_GREEN.get()))
            .m_257501_((parameters, output) -> {
                // Eggs
                output.m_246326_(ModItems.POISON_DRAGON_SPAWN_EGG.get());
                // The four coloured eggs follow the spawn egg in the colour order toxic green,
                // venom purple, plague black, acid yellow, which the scales, scale blocks and
                // armor sets below repeat.
                output.m_246326_(ModItems.TOXIC_GREEN_EGG.get());
                output.m_246326_(ModItems.VENOM_PURPLE_EGG.get());
                output.m_246326_(ModItems.PLAGUE_BLACK_EGG.get());
                output.m_246326_(ModItems.ACID_YELLOW_EGG.get());

                // Scales
                output.m_246326_(ModItems.POISON_SCALE_TOXIC_GREEN.get());
                // Scale items come before their matching scale blocks, and both use the same
                // four-colour order.
                output.m_246326_(ModItems.POISON_SCALE_VENOM_PURPLE.get());
                output.m_246326_(ModItems.POISON_SCALE_PLAGUE_BLACK.get());
                output.m_246326_(ModItems.POISON_SCALE_ACID_YELLOW.get());
                // Each block has an item form only through registerBlock in ModBlocks.
                output.m_246326_(ModBlocks.POISON_SCALE_BLOCK_TOXIC_GREEN.get());
                output.m_246326_(ModBlocks.POISON_SCALE_BLOCK_VENOM_PURPLE.get());
                output.m_246326_(ModBlocks.POISON_SCALE_BLOCK_PLAGUE_BLACK.get());
                output.m_246326_(ModBlocks.POISON_SCALE_BLOCK_ACID_YELLOW.get());

                // Scale Armor
                output.m_246326_(ModItems.TOXIC_GREEN_SCALE_HELMET.get());
                output.m_246326_(ModItems.TOXIC_GREEN_SCALE_CHESTPLATE.get());
                output.m_246326_(ModItems.TOXIC_GREEN_SCALE_LEGGINGS.get());
                output.m_246326_(ModItems.TOXIC_GREEN_SCALE_BOOTS.get());
                // Each colour contributes helmet, chestplate, leggings and boots in that order,
                // giving sixteen scale armor entries in all.
                output.m_246326_(ModItems.VENOM_PURPLE_SCALE_HELMET.get());
                output.m_246326_(ModItems.VENOM_PURPLE_SCALE_CHESTPLATE.get());
                output.m_246326_(ModItems.VENOM_PURPLE_SCALE_LEGGINGS.get());
                output.m_246326_(ModItems.VENOM_PURPLE_SCALE_BOOTS.get());
                output.m_246326_(ModItems.PLAGUE_BLACK_SCALE_HELMET.get());
                output.m_246326_(ModItems.PLAGUE_BLACK_SCALE_CHESTPLATE.get());
                output.m_246326_(ModItems.PLAGUE_BLACK_SCALE_LEGGINGS.get());
                output.m_246326_(ModItems.PLAGUE_BLACK_SCALE_BOOTS.get());
                output.m_246326_(ModItems.ACID_YELLOW_SCALE_HELMET.get());
                output.m_246326_(ModItems.ACID_YELLOW_SCALE_CHESTPLATE.get());
                output.m_246326_(ModItems.ACID_YELLOW_SCALE_LEGGINGS.get());
                output.m_246326_(ModItems.ACID_YELLOW_SCALE_BOOTS.get());

                // Poison Dragonsteel Tools and Armor
                output.m_246326_(ModItems.POISON_DRAGONBONE_SWORD.get());
                // The dragonbone sword heads this group, ahead of the ingot and its block.
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_INGOT.get());
                output.m_246326_(ModBlocks.POISON_DRAGONSTEEL_BLOCK.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_HELMET.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_CHESTPLATE.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_LEGGINGS.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_BOOTS.get());
                // The four dragon armor pieces, head, neck, body and tail, sit between the player
                // armor and the tools.
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_HEAD.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_NECK.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_BODY.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_DRAGON_ARMOR_TAIL.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_SWORD.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_PICKAXE.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_AXE.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_SHOVEL.get());
                output.m_246326_(ModItems.POISON_DRAGONSTEEL_HOE.get());

                // Blood, Crystals, and Skulls
                output.m_246326_(ModItems.POISON_DRAGON_BLOOD.get());
                output.m_246326_(ModItems.POISON_DRAGON_FLESH.get());
                output.m_246326_(ModItems.POISON_DRAGON_HEART.get());
                output.m_246326_(ModItems.POISON_SUMMONING_CRYSTAL.get());
                output.m_246326_(ModItems.POISON_DRAGON_SKULL.get());
                output.m_246326_(ModItems.TOXIC_LILY_MIXTURE.get());

                // Blocks
                output.m_246326_(ModBlocks.ACID_BLOCK.get());
                output.m_246326_(ModBlocks.POISONED_BLOCK.get());
                // These three are the blocks that ModBlockEntities ties to the poison_forge block
                // entity type.
                output.m_246326_(ModBlocks.POISON_FORGE_CORE.get());
                output.m_246326_(ModBlocks.POISON_FORGE_BRICK.get());
                output.m_246326_(ModBlocks.POISON_FORGE_INPUT.get());
                output.m_246326_(ModBlocks.POISON_LILY.get());
            })
            .m_257652_());

    /**
     * Attaches CREATIVE_MODE_TABS to the given bus; until this runs the tab is not registered and
     * POISON_DRAGONS_TAB has nothing to resolve.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
