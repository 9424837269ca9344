// Stand-in for Forge 47 (host): where a mod registers its config specs; loads them from TOML files.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }

    /** Plain: sets each registered spec from {@code <configDir>/<modId>-<type>.toml}; without that file its values are the defaults. */
    public void loadConfigs(String modId, Path configDir) {
        configs.forEach((type, spec) -> {
            Path file = configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml");
            Config config = Config.inMemory();
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config = new TomlParser().parse(reader);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            for (ForgeConfigSpec.ConfigValue<?> value : spec.values) value.load(config.get(value.path));
        });
    }
}
