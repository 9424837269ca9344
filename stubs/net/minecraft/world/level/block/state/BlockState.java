// Stand-in for Minecraft 1.20.1 (host): BlockState, plain, written from its callers.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return block.properties().tags.contains(tag); }
    public boolean m_60795_() { return block.properties().air; }
    public FluidState m_60819_() { return new FluidState(block.properties().fluid); }
    public float m_60800_(LevelReader level, BlockPos pos) { return block.properties().destroyTime; }

    /**
     * Accepts any property; the host throws when the block does not declare it.
     */
    public <T extends Comparable<T>> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    /**
     * Unknown properties give the property's default here; the host throws instead.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        return (T) values.getOrDefault(property, property.defaultValue());
    }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block + values.toString(); }
}
