// Stand-in for Minecraft 1.20.1 (host): the recipes read from data/*/recipes of the classpath.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> list = new ArrayList<>();
        for (Recipe<?> recipe : recipes.values()) if (recipe.m_6671_() == type) list.add((T) recipe);
        return list;
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (T recipe : m_44013_(type)) if (recipe.m_5818_(container, level)) return Optional.of(recipe);
        return Optional.empty();
    }

    /** Plain: every loaded recipe, in load order. */
    public List<Recipe<?>> recipes() {
        return new ArrayList<>(recipes.values());
    }

    /** Plain: reads every data/<namespace>/recipes/<name>.json of the classpath (directories and jars) through the serializer registered for its "type". */
    public void load() {
        recipes.clear();
        try {
            for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        // already open
                    }
                }
                Path data = Path.of(uri);
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Path rel = data.relativize(file);
                        if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("recipes") || !rel.toString().endsWith(".json")) continue;
                        String name = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
                        read(new ResourceLocation(rel.getName(0).toString(), name.substring(0, name.length() - 5)), file);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void read(ResourceLocation id, Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            // A type with no registered serializer is skipped without a log; Minecraft logs it as
            // an error, as it does any recipe that fails to parse and then goes on, where here a
            // parse error escapes load.
            if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
        }
    }
}
