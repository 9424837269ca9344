// Stand-in for Ice and Fire (host): WorldGenDragonCave, plain, written from its callers.
package com.github.alexthe666.iceandfire.world.gen;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.world.IafWorldData;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** A dragon cave; the subclass carves it and sets its tables, decoration and palette. */
public abstract class WorldGenDragonCave extends Feature<NoneFeatureConfiguration> {
    public ResourceLocation DRAGON_CHEST;
    public ResourceLocation DRAGON_MALE_CHEST;
    public WorldGenCaveStalactites CEILING_DECO;
    public BlockState PALETTE_BLOCK1;
    public BlockState PALETTE_BLOCK2;
    public BlockState TREASURE_PILE;

    protected WorldGenDragonCave(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    public abstract EntityType<? extends EntityDragonBase> getDragonType();
    public abstract String getId();
    public abstract IafWorldData.FeatureType getFeatureType();
}
