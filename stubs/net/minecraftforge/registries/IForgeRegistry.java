// Stand-in for Forge 47 (host): IForgeRegistry, plain, written from its callers.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);
    V getValue(ResourceLocation key);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
}
