// Stand-in for Minecraft 1.20.1 (host): AttributeSupplier, plain, written from its callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds plain values per attribute, not the game's attribute instances.
 */
public record AttributeSupplier(Map<Attribute, Double> values) {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder add(Attribute attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(Map.copyOf(values)); }
    }
}
