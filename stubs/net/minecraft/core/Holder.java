// Stand-in for Minecraft 1.20.1 (host): Holder, plain, written from its callers.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();
    boolean m_203656_(TagKey<T> tag);
    Optional<ResourceKey<T>> m_203543_();

    record Reference<T>(ResourceKey<T> key, T value, Set<TagKey<T>> tags) implements Holder<T> {
        public T m_203334_() { return value; }
        public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
        /**
         * A null key gives an empty Optional here; the host throws instead.
         */
        public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }
    }
}
