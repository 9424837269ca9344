// Stand-in for Minecraft 1.20.1 (host): SynchedEntityData, plain, written from its callers.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/** Keeps each defined value by its accessor; setting an undefined one fails as in the host. */
public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id());
        values.put(key.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalStateException("Unknown data id " + key.id());
        return (T) values.get(key.id());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        values.put(key.id(), value);
    }
}
