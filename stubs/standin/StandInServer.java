// Stand-in for the host's server (Minecraft 1.20.1 with the Forge 47 loader): the start, plain.
package standin;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Loads the mod the way Forge does, makes a flat overworld and runs commands from an operator at its spawn. */
public final class StandInServer {
    public static final RecipeManager RECIPES = new RecipeManager();
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    public static final Vec3 SPAWN = new Vec3(0.5, ServerLevel.SURFACE + 1, 0.5);
    public static String modId;

    public static synchronized void load() {
        if (modId != null) return;
        try {
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            IafBlockRegistry.BLOCKS.register(modBus);
            Class<?> modClass = null;
            for (Class<?> type : modClasses()) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Registers every subscriber whatever its Dist list or modid says, and before the
                // mod class is built. Forge skips subscribers whose dists exclude the running side
                // and injects them after construction.
                if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                if (type.isAnnotationPresent(Mod.class)) modClass = type;
            }
            modId = modClass.getAnnotation(Mod.class).value();
            modClass.getConstructor().newInstance();
            Blocks.ALL.forEach(ForgeRegistries.BLOCKS::register);
            Items.ALL.forEach(ForgeRegistries.ITEMS::register);
            for (ForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegisterEvent(registry));
            ModLoadingContext.get().loadConfigs(modId, Path.of("config"));
            modBus.post(new EntityAttributeCreationEvent());
            // Client setup and renderer registration fire alongside server loading in one process,
            // while a dedicated Forge server fires neither.
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            modBus.post(setup);
            setup.runEnqueuedWork();
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
            RECIPES.load();
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    /** The compiled classes beside META-INF/mods.toml, less the host's own packages. */
    private static List<Class<?>> modClasses() throws Exception {
        URL modsToml = StandInServer.class.getClassLoader().getResource("META-INF/mods.toml");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "");
                if (!name.matches("(net|com\\.mojang|com\\.github|standin)\\..*")) classes.add(Class.forName(name));
            }
        }
        return classes;
    }

    public static ServerLevel newLevel(boolean ocean) {
        load();
        return new ServerLevel(ocean ? Biomes.OCEAN : Biomes.PLAINS, RECIPES);
    }

    /** Runs a typed command as an operator at the world spawn; its feedback reaches the console. */
    public static int run(ServerLevel level, String line) {
        try {
            return COMMANDS.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(level, SPAWN, 4));
        } catch (CommandSyntaxException e) {
            System.out.println("Error: " + e.getMessage());
            return 0;
        }
    }

    public static void main(String[] args) throws Exception {
        ServerLevel level = newLevel(false);
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            long count = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).count();
            System.out.println(registry.key.m_135782_().m_135815_() + ": " + count + " " + modId + " entries");
        }
        if (args.length > 0) {
            for (String line : args) run(level, line);
        } else {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line = in.readLine(); line != null; line = in.readLine()) if (!line.isBlank()) run(level, line.trim());
        }
    }
}
