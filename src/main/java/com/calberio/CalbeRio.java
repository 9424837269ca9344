/*
 * Mod entry point, run once by Forge when the mod loads. The constructor takes the mod event bus
 * and passes it to each registry holder's register method, then registers a COMMON config from
 * PoisonDragonConfig.SPEC. It also adds a command listener to the global Forge bus. That listener
 * builds a "calberio" command with two subcommands. Each subcommand runs one registered feature at
 * the caller's block position and reports whether placement succeeded.
 */
package com.calberio;

import com.mojang.brigadier.CommandDispatcher;
import com.calberio.config.PoisonDragonConfig;
import com.calberio.registry.ModBlockEntities;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModCreativeTab;
import com.calberio.registry.ModEntities;
import com.calberio.registry.ModFeatures;
import com.calberio.registry.ModItems;
import com.calberio.registry.ModMenuTypes;
import com.calberio.registry.ModRecipes;
import com.calberio.registry.ModStructures;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(CalbeRio.MODID)
public class CalbeRio {

    // Define mod id in a common place for everything to reference
    public static final String MODID = "calberio";

    // The logger for the whole mod
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public CalbeRio() {
        // Registry holders attach to this mod-specific bus, while the command listener below goes
        // on MinecraftForge.EVENT_BUS because RegisterCommandsEvent is posted there, not on the
        // mod bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register Deferred Registers
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModStructures.register(modEventBus);
        ModCreativeTab.register(modEventBus);

        // Register Configs
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PoisonDragonConfig.SPEC);

        // Register Commands
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The requires predicate sits on the root literal, so the check with value 2 gates both
        // subcommands.
        dispatcher.register(Commands.m_82127_("calberio")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("genroost")
                        .executes(ctx -> {
                            net.minecraft.server.level.ServerLevel level = ctx.getSource().m_81372_();
                            // The source's position is converted to a whole block position, so the
                            // feature is anchored at the block the command runs from.
                            net.minecraft.core.BlockPos pos = net.minecraft.core.BlockPos.m_274446_(ctx.getSource().m_81371_());

                            // The context has an empty Optional as its first argument, the
                            // caller's level and values obtained from it, the block position, and
                            // the shared NoneFeatureConfiguration.f_67816_ instance, since these
                            // features take no configuration.
                            net.minecraft.world.level.levelgen.feature.FeaturePlaceContext<NoneFeatureConfiguration> context =
                                    new net.minecraft.world.level.levelgen.feature.FeaturePlaceContext<>(
                                            java.util.Optional.empty(), level, level.m_7726_().m_8481_(),
                                            level.m_213780_(), pos, NoneFeatureConfiguration.f_67816_
                                    );

                            // The feature is fetched from its registry object and called directly
                            // with this context; its boolean return drives both the chat message
                            // and the command result.
                            boolean result = ModFeatures.POISON_DRAGON_ROOSTS.get().m_142674_(context);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("[CalbeRio] Roost Generation Result: " + result), true);
                            // Returning 1 on success and 0 on failure lets command blocks and
                            // other callers see whether placement worked.
                            return result ? 1 : 0;
                        })
                )
                .then(Commands.m_82127_("gencave")
                        .executes(ctx -> {
                            net.minecraft.server.level.ServerLevel level = ctx.getSource().m_81372_();
                            net.minecraft.core.BlockPos pos = net.minecraft.core.BlockPos.m_274446_(ctx.getSource().m_81371_());

                            // Built the same way as the genroost context; only the feature called
                            // below differs, so changes to one block should be mirrored in the
                            // other.
                            net.minecraft.world.level.levelgen.feature.FeaturePlaceContext<NoneFeatureConfiguration> context =
                                    new net.minecraft.world.level.levelgen.feature.FeaturePlaceContext<>(
                                            java.util.Optional.empty(), level, level.m_7726_().m_8481_(),
                                            level.m_213780_(), pos, NoneFeatureConfiguration.f_67816_
                                    );

                            boolean result = ModFeatures.POISON_DRAGON_CAVES.get().m_142674_(context);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("[CalbeRio] Cave Generation Result: " + result), true);
                            return result ? 1 : 0;
                        })
                )
        );
    }
}
