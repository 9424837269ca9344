/*
 * Checks what StandInServer.load registers in the calberio namespace. It counts the ids that land
 * in each Forge registry and checks that every public RegistryObject in the registry classes
 * resolves to a value stored under its own id. It also checks that each block has a BlockItem and
 * that the nest structure type and piece sit under their expected ids. Finally it checks that the
 * creative tab lists its 57 items in a fixed order.
 */
package com.calberio.registry;

import static org.junit.jupiter.api.Assertions.*;

import com.calberio.world.structure.PoisonDragonNestStructure;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class LoadingTest {
    @BeforeAll
    static void load() {
        StandInServer.load();
    }

    @Test
    void loadingFillsEveryRegister() throws Exception {
        Map<String, Long> counts = new LinkedHashMap<>();
        // The LinkedHashMap keeps ForgeRegistries.ALL order, so the expected string depends on
        // that order as well as on each count of calberio ids.
        for (ForgeRegistry<?> r : ForgeRegistries.ALL)
            counts.put(r.key.m_135782_().m_135815_(), r.getKeys().stream().filter(id -> id.m_135827_().equals("calberio")).count());
        // 74 items are the 58 ModItems fields plus one block item for each of the 16 blocks.
        assertEquals("{block=16, item=74, entity_type=4, block_entity_type=1, menu=1, recipe_serializer=1, recipe_type=1, "
                + "worldgen/feature=2, worldgen/structure_type=1, worldgen/structure_piece=1, creative_mode_tab=1}", counts.toString());
        Map<String, Integer> objects = new LinkedHashMap<>();
        // Public fields are read with a null receiver, so they must be static; those holding a
        // RegistryObject are counted per class.
        for (Class<?> c : List.of(ModBlocks.class, ModItems.class, ModEntities.class, ModBlockEntities.class, ModMenuTypes.class,
                ModRecipes.class, ModFeatures.class, ModCreativeTab.class))
            for (Field f : c.getFields())
                if (f.get(null) instanceof RegistryObject<?> o) {
                    objects.merge(c.getSimpleName(), 1, Integer::sum);
                    Object v = o.get();
                    // The value has to be the same object some registry holds under the object's
                    // id.
                    assertTrue(ForgeRegistries.ALL.stream().anyMatch(r -> r.getValue(o.getId()) == v), o.getId().toString());
                    // Every block needs a BlockItem under the same id that points back to that
                    // very block.
                    if (c == ModBlocks.class) assertSame(v, ((BlockItem) ForgeRegistries.ITEMS.getValue(o.getId())).getBlock());
                }
        // ModRecipes counts 2 because it holds both the serializer and the recipe type.
        assertEquals("{ModBlocks=16, ModItems=58, ModEntities=4, ModBlockEntities=1, ModMenuTypes=1, ModRecipes=2, ModFeatures=2, ModCreativeTab=1}",
                objects.toString());
        assertEquals("calberio:poisoned_block", ForgeRegistries.BLOCKS.getKey(ModBlocks.POISONED_BLOCK.get()).toString());
        // ModStructures is outside the reflection pass, so its type and piece are checked here by
        // codec and by id.
        assertSame(PoisonDragonNestStructure.CODEC, ModStructures.POISON_DRAGON_NEST_STRUCTURE_TYPE.get().codec());
        assertEquals("calberio:poison_dragon_nest", ForgeRegistries.byKey(Registries.f_256938_).getKey(ModStructures.POISON_DRAGON_NEST_STRUCTURE_TYPE.get()).toString());
        assertEquals("calberio:poison_dragon_nest_piece", ForgeRegistries.byKey(Registries.f_256786_).getKey(ModStructures.POISON_DRAGON_NEST_PIECE.get()).toString());
        // Only three entity types are required to have default attributes.
        assertTrue(DefaultAttributes.SUPPLIERS.keySet().containsAll(
                List.of(ModEntities.POISON_DRAGON.get(), ModEntities.POISON_EGG.get(), ModEntities.POISON_DRAGON_SKULL.get())));
    }

    @Test
    void creativeTabListsItsEntriesInCodeOrder() {
        CreativeModeTab tab = ModCreativeTab.POISON_DRAGONS_TAB.get();
        assertEquals("itemGroup.calberio.tab", ((MutableComponent) tab.getDisplayName()).key);
        assertSame(ModItems.POISON_SCALE_TOXIC_GREEN.get(), tab.getIconItem().m_41720_());
        List<String> c = List.of("toxic_green", "venom_purple", "plague_black", "acid_yellow");
        List<String> armor = List.of("helmet", "chestplate", "leggings", "boots");
        // Built in the tab's expected order: spawn egg, 4 eggs, 4 scales, 4 scale blocks, 16 scale
        // armor pieces, 3 items, 13 dragonsteel pieces and 12 more, 57 in all.
        List<String> want = new ArrayList<>(List.of("poison_dragon_spawn_egg"));
        c.forEach(s -> want.add(s + "_egg"));
        c.forEach(s -> want.add("poison_scale_" + s));
        c.forEach(s -> want.add("poison_scale_block_" + s));
        c.forEach(s -> armor.forEach(a -> want.add(s + "_scale_" + a)));
        want.addAll(List.of("poison_dragonbone_sword", "poison_dragonsteel_ingot", "poison_dragonsteel_block"));
        Stream.of(armor, List.of("dragon_armor_head", "dragon_armor_neck", "dragon_armor_body", "dragon_armor_tail"),
                List.of("sword", "pickaxe", "axe", "shovel", "hoe")).flatMap(List::stream).forEach(s -> want.add("poison_dragonsteel_" + s));
        want.addAll(List.of("poison_dragon_blood", "poison_dragon_flesh", "poison_dragon_heart", "poison_summoning_crystal", "poison_dragon_skull",
                "toxic_lily_mixture", "acid_block", "poisoned_block", "poison_forge_core", "poison_forge_brick", "poison_forge_input", "poison_lily"));
        assertEquals(57, want.size());
        // Tab items are compared by the path of their registry ids, so order and count must match
        // exactly.
        assertEquals(want, tab.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
    }
}
