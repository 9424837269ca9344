// Stand-in for Minecraft 1.20.1 (host): a structure type, which hands out its structure's codec.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
