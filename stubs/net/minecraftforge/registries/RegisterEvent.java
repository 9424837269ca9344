// Stand-in for Forge 47 (host): RegisterEvent, plain, written from its callers.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registry.key; }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (registry.key.equals(key)) consumer.accept(((ForgeRegistry<T>) registry)::register);
    }

    /**
     * Forge's helper also accepts a plain name or a ResourceKey, but this one takes only a
     * ResourceLocation.
     */
    public interface RegisterHelper<T> {
        void register(ResourceLocation id, T value);
    }
}
