// Stand-in for Forge 47 (host): ForgeRegistry, plain, written from its callers.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One registry: ids to objects and back, filled while its RegisterEvent fires. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    public final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(String name) {
        this.key = ResourceKey.registry(name);
    }

    public void register(ResourceLocation id, V value) {
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        values.put(id, value);
        keys.put(value, id);
    }

    @Override public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public V getValue(ResourceLocation id) { return values.get(id); }
    @Override public Collection<V> getValues() { return values.values(); }
    @Override public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
