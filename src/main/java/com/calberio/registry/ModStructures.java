/*
 * Registers the poison dragon nest structure type and its piece type by listening for
 * RegisterEvent instead of using deferred registers. Each registry callback builds its instance,
 * publishes it through a static supplier, then registers it under the calberio namespace. Both
 * suppliers stay null until the matching registry's event fires, so readers must run after
 * registration.
 */
package com.calberio.registry;

import com.calberio.world.structure.PoisonDragonNestPiece;
import com.calberio.world.structure.PoisonDragonNestStructure;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegisterEvent;

public class ModStructures {

    public static Supplier<StructureType<PoisonDragonNestStructure>> POISON_DRAGON_NEST_STRUCTURE_TYPE;
    public static Supplier<StructurePieceType> POISON_DRAGON_NEST_PIECE;

    public static void register(IEventBus eventBus) {
        eventBus.addListener(ModStructures::onRegister);
    }

    /**
     * RegisterEvent fires once per registry, and event.register runs its lambda only for the
     * matching key. Each block therefore runs in a separate event.
     */
    private static void onRegister(RegisterEvent event) {
        event.register(Registries.f_256938_, helper -> {
            // The structure type only supplies the codec that loads and saves the structure.
            StructureType<PoisonDragonNestStructure> type = () -> PoisonDragonNestStructure.CODEC;
            POISON_DRAGON_NEST_STRUCTURE_TYPE = () -> type;
            helper.register(new ResourceLocation("calberio", "poison_dragon_nest"), type);
        });

        event.register(Registries.f_256786_, helper -> {
            // The piece factory ignores the context and rebuilds the piece from its saved tag
            // alone.
            StructurePieceType piece = (ctx, tag) -> new PoisonDragonNestPiece(tag);
            POISON_DRAGON_NEST_PIECE = () -> piece;
            helper.register(new ResourceLocation("calberio", "poison_dragon_nest_piece"), piece);
        });
    }
}
