// Stand-in for Minecraft 1.20.1 (host): BlockBehaviour, plain, written from its callers.
package net.minecraft.world.level.block.state;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        boolean air;
        boolean noCollision;
        Fluid fluid = Fluids.EMPTY;
        /** The block tags this block belongs to, declared by the stand-in for its own blocks. */
        public final Set<TagKey<Block>> tags = new HashSet<>();

        public static Properties m_284310_() { return new Properties(); }
        /**
         * Ignored here, like the two after it; the host stores colour, sound and the tool rule.
         */
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_60999_() { return this; }
        /**
         * Sets only the collision flag; the host also stops the block occluding.
         */
        public Properties m_60910_() { noCollision = true; return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties air() { air = true; return this; }
        public Properties fluid(Fluid fluid) { this.fluid = fluid; return this; }

        @SafeVarargs
        public final Properties tags(TagKey<Block>... tags) { this.tags.addAll(Set.of(tags)); return this; }
    }
}
