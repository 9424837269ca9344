/*
 * Generates an underground poison dragon nest: a hollow sphere carved below the surface, walled
 * with poisoned and acid blocks and ore, and holding malachite piles, a loot chest and a dragon.
 * m_142674_ runs a fixed sequence of rejections before touching any block: ocean biome, submerged
 * column, surface height, empty depth range and nest spacing. It then registers the nest, carves
 * the sphere, scatters piles, places the chest and spawns the dragon. The constructor swaps the
 * inherited chest tables, ceiling decoration and palette for poison variants. Nest spacing is
 * shared across all calls through PoisonNestPosWorldData.
 */
package com.calberio.world;

import com.github.alexthe666.iceandfire.block.BlockGoldPile;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.world.DragonPosWorldData;
import com.github.alexthe666.iceandfire.world.IafWorldData;
import com.github.alexthe666.iceandfire.world.gen.WorldGenCaveStalactites;
import com.github.alexthe666.iceandfire.world.gen.WorldGenDragonCave;
import com.mojang.serialization.Codec;
import com.calberio.CalbeRio;
import com.calberio.config.PoisonDragonConfig;
import com.calberio.entity.EntityPoisonDragon;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class WorldGenPoisonDragonCave extends WorldGenDragonCave {

    /**
     * One loot table serves both the female and male chest fields assigned in the constructor.
     */
    public static final ResourceLocation POISON_DRAGON_CHEST = new ResourceLocation("calberio", "chest/poison_dragon_female");

    public WorldGenPoisonDragonCave(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
        // These inherited fields are set after super, so they replace the parent's defaults; the
        // override of m_142674_ below picks its blocks from ModBlocks directly and does not read
        // these fields.
        this.DRAGON_CHEST = POISON_DRAGON_CHEST;
        this.DRAGON_MALE_CHEST = POISON_DRAGON_CHEST;
        this.CEILING_DECO = new WorldGenCaveStalactites(ModBlocks.ACID_BLOCK.get(), 3);
        this.PALETTE_BLOCK1 = ModBlocks.ACID_BLOCK.get().m_49966_();
        this.PALETTE_BLOCK2 = ModBlocks.POISONED_BLOCK.get().m_49966_();
        this.TREASURE_PILE = ModBlocks.MALACHITE_PILE.get().m_49966_();
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        // The pile centre is shifted by 7 on x and z from the feature origin, and every later
        // check, the sphere, the chest and the dragon all use this shifted column.
        BlockPos positionAtCenterOfPile = context.m_159777_().m_7918_(7, 0, 7);
        RandomSource rand = context.m_225041_();

        // Check if we're in an ocean biome - if so, don't spawn nests
        Holder<Biome> biome = world.m_204166_(positionAtCenterOfPile);
        // The biome is checked here at the centre's own height, while isSubmergedOrOceanColumn
        // samples again at a fixed height, so both samples must pass.
        if (PoisonWorldGenUtil.isOceanBiome(biome)) {
            return false;
        }

        // Check if we are underwater at or near this location
        if (PoisonWorldGenUtil.isSubmergedOrOceanColumn(world, positionAtCenterOfPile.m_123341_(), positionAtCenterOfPile.m_123343_())) {
            return false;
        }

        // Find a good surface location to measure depth from
        int surfaceY = world.m_6924_(
                Heightmap.Types.OCEAN_FLOOR_WG,
                positionAtCenterOfPile.m_123341_(),
                positionAtCenterOfPile.m_123343_()
        );

        // Fixed vertical limits for cave generation
        final int minDepthBelowSurface = 30;
        // Keeps a 15-block margin from both the world floor and the height limit; blocks outside
        // (minY, maxY) are also skipped while carving.
        final int minY = world.m_141937_() + 15;
        final int maxY = world.m_151558_() - 15;

        // For example, with m_141937_ returning -64, minY is -49 and surfaceY must exceed -19; the
        // second test rejects columns whose surface is within 15 blocks of the height limit.
        if (surfaceY <= minY + minDepthBelowSurface || surfaceY >= maxY) {
            return false; // Surface too low or too high for cave generation
        }

        int outerRadius = PoisonDragonConfig.outerSphereRadius.get();
        int wallThickness = PoisonDragonConfig.wallThickness.get();
        // The air radius never drops below 4, even when the configured wall thickness nearly
        // equals the outer radius: outer 12 with wall 3 gives 9, while outer 6 with wall 5 gives
        // 4.
        int innerRadius = Math.max(4, outerRadius - wallThickness);

        // Adjusted depth range to ensure we stay underground
        int maxCaveY = surfaceY - outerRadius - 8;
        // The sphere's top stays at least 8 blocks under surfaceY and its bottom at least 5 above
        // minY; for example, surfaceY 70, minY -49 and radius 12 give maxCaveY 50 and minCaveY
        // -32.
        int minCaveY = minY + outerRadius + 5;

        if (maxCaveY <= minCaveY) {
            return false; // Range invalid for current radius
        }

        // The bound maxCaveY - minCaveY + 1 makes caveY span minCaveY to maxCaveY inclusive; the
        // check above already keeps this bound at 2 or more.
        int caveY = minCaveY + rand.m_188503_(Math.max(1, maxCaveY - minCaveY + 1));
        BlockPos hollowSphereOrigin = new BlockPos(positionAtCenterOfPile.m_123341_(), caveY, positionAtCenterOfPile.m_123343_());

        // Spread check using global position tracker
        double minNestDistance = PoisonDragonConfig.minUndergroundNestDistance.get();
        // The tracker is fetched through the server level, so every generation call sees the same
        // set of nest positions.
        PoisonNestPosWorldData poisonNestData = PoisonNestPosWorldData.get(world.m_6018_());

        // The nest is recorded as soon as this check passes and before any block is placed, so the
        // spacing rule holds even if the dragon spawn below fails. Chunks generate on parallel
        // threads, so the check and the record are taken together.
        synchronized (poisonNestData) {
            if (!poisonNestData.isFarEnoughFromOtherNests(hollowSphereOrigin, minNestDistance)) {
                return false; // Too close to another poison dragon nest!
            }

            // Register this new nest to prevent future intersections
            poisonNestData.addNest(hollowSphereOrigin);
        }

        // Generate true hollow spherical cave
        for (int x = -outerRadius; x <= outerRadius; x++) {
            for (int y = -outerRadius; y <= outerRadius; y++) {
                for (int z = -outerRadius; z <= outerRadius; z++) {
                    // Distance is taken from integer offsets to the origin, so a block at exactly
                    // innerRadius becomes air and one up to outerRadius becomes wall; the cube
                    // corners beyond outerRadius are left untouched.
                    double dist = Math.sqrt(x * x + y * y + z * z);
                    BlockPos p = hollowSphereOrigin.m_7918_(x, y, z);

                    // Safety check for each block
                    if (p.m_123342_() <= minY || p.m_123342_() >= maxY) continue;

                    if (dist <= innerRadius) {
                        // INNER SPHERE: Air Pocket
                        world.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
                    } else if (dist <= outerRadius) {
                        // OUTER SPHERE: The Walls (Solid)
                        if (rand.m_188503_(14) == 0) {
                            // Random Malachite ore deposits in walls
                            BlockState oreBase = (p.m_123342_() < 0) ? ModBlocks.DEEPSLATE_MALACHITE_ORE.get().m_49966_() : ModBlocks.MALACHITE_ORE.get().m_49966_();
                            // About one wall block in 14 becomes ore, and this draw happens before
                            // the floor, roof and side split; the deepslate variant is used below
                            // y 0.
                            world.m_7731_(p, oreBase, 2);
                        } else {
                            // Dragon Palette Logic
                            if (y <= (-innerRadius + 2)) {
                                // Poisoned floor/bottom
                                if (rand.m_188503_(4) == 0) {
                                    // The floor band covers offsets y <= -innerRadius + 2 (y <= -7
                                    // when innerRadius is 9) and gets acid about one time in four,
                                    // with poisoned blocks otherwise.
                                    world.m_7731_(p, ModBlocks.ACID_BLOCK.get().m_49966_(), 2);
                                } else {
                                    world.m_7731_(p, ModBlocks.POISONED_BLOCK.get().m_49966_(), 2);
                                }
                            } else if (y >= (innerRadius - 2)) {
                                // Roof/upper walls
                                if (rand.m_188503_(3) == 0) {
                                    // The roof band covers y >= innerRadius - 2 and gets acid
                                    // about one time in three, slightly more often than the floor.
                                    world.m_7731_(p, ModBlocks.ACID_BLOCK.get().m_49966_(), 2);
                                } else {
                                    world.m_7731_(p, ModBlocks.POISONED_BLOCK.get().m_49966_(), 2);
                                }
                            } else {
                                // Side walls
                                world.m_7731_(p, ModBlocks.POISONED_BLOCK.get().m_49966_(), 2);
                            }
                        }
                    }
                }
            }
        }

        // Scatter loot piles on the interior floor
        int floorY = hollowSphereOrigin.m_123342_() - innerRadius + 1;
        // floorY is one row above the lowest air block at the centre. The loops cover a disc of
        // radius innerRadius - 2 (7 when innerRadius is 9), and about a third of its cells attempt
        // a pile.
        for (int x = -innerRadius + 2; x <= innerRadius - 2; x++) {
            for (int z = -innerRadius + 2; z <= innerRadius - 2; z++) {
                if (x * x + z * z <= (innerRadius - 2) * (innerRadius - 2)) {
                    if (rand.m_188503_(3) == 0) {
                        // The search below starts at floorY and descends while the block
                        // underneath is empty, stopping no lower than origin - outerRadius + 1, so
                        // near the centre a pile can settle into the lowest air row.
                        BlockPos checkFloor = new BlockPos(hollowSphereOrigin.m_123341_() + x, floorY, hollowSphereOrigin.m_123343_() + z);
                        // Look for actual floor (could be deeper than floorY)
                        while (checkFloor.m_123342_() > hollowSphereOrigin.m_123342_() - outerRadius + 1 && world.m_46859_(checkFloor.m_7495_())) {
                            checkFloor = checkFloor.m_7495_();
                        }

                        // A pile is placed only on an empty spot resting on a non-empty one.
                        // Off-centre cells, where the sphere curves up so that floorY is already
                        // wall (offset 7 with innerRadius 9, for example), get nothing.
                        if (!world.m_46859_(checkFloor.m_7495_()) && world.m_46859_(checkFloor)) {
                            // Pile height ranges from 1 to 4 layers.
                            int layers = 1 + rand.m_188503_(4);
                            world.m_7731_(checkFloor, ModBlocks.MALACHITE_PILE.get().m_49966_().m_61124_(BlockGoldPile.LAYERS, layers), 2);
                        }
                    }
                }
            }
        }

        // Place dragon loot chest on the floor near the center
        BlockPos treasurePos = new BlockPos(hollowSphereOrigin.m_123341_() + 2, floorY, hollowSphereOrigin.m_123343_() + 2);
        // With innerRadius 9 the chest sits about 8.5 blocks from the origin, inside the air. With
        // the minimum of 4 it sits about 4.1 away and replaces a wall block. It is placed after
        // the piles, so it overwrites any pile at that spot.
        if (treasurePos.m_123342_() > minY && treasurePos.m_123342_() < maxY) {
            world.m_7731_(treasurePos, Blocks.f_50087_.m_49966_(), 2);
            // The loot table is given a seed drawn from rand.
            if (world.m_7702_(treasurePos) instanceof ChestBlockEntity chest) {
                chest.m_59626_(POISON_DRAGON_CHEST, rand.m_188505_());
            }
        }

        // Spawning is wrapped so that any exception only logs an error; the carved cave stays, and
        // true is still returned.
        try {
            EntityPoisonDragon dragon = new EntityPoisonDragon(world.m_6018_());
            dragon.setPoisonVariant(rand.m_188503_(4)); // Populate with all 4 variants
            dragon.growDragon(100 + rand.m_188503_(25)); // 100-124 age
            dragon.m_21837_(true);
            // The dragon is put on the centre column, two rows above the lowest air block there;
            // any pile left at floorY in that column lies directly beneath it.
            dragon.m_6034_(hollowSphereOrigin.m_123341_() + 0.5, floorY + 1.0, hollowSphereOrigin.m_123343_() + 0.5);

            // Register dragon position
            try {
                // Any failure while registering, including a null data object, is swallowed so the
                // dragon is still added to the world.
                DragonPosWorldData dragonPosData = DragonPosWorldData.get(world.m_6018_());
                if (dragonPosData != null) {
                    dragonPosData.addDragon(dragon.m_20148_(), dragon.m_20183_());
                }
            } catch (Throwable ignored) {
            }

            world.m_7967_(dragon);
            CalbeRio.LOGGER.info("[CalbeRio WorldGen] Successfully generated TRUE HOLLOW SPHERICAL cave and spawned Stage {} dragon at {}",
                    dragon.getDragonStage(), dragon.m_20183_());
        } catch (Exception e) {
            CalbeRio.LOGGER.error("[CalbeRio WorldGen] Error spawning cave dragon", e);
        }

        // Returns true once the sphere is carved, whether or not the dragon spawned.
        return true;
    }

    public EntityType<? extends EntityDragonBase> getDragonType() {
        return ModEntities.POISON_DRAGON.get();
    }

    public String getId() {
        return "poison_dragon_cave";
    }

    public IafWorldData.FeatureType getFeatureType() {
        // UNDERGROUND matches the buried sphere that m_142674_ produces.
        return IafWorldData.FeatureType.UNDERGROUND;
    }
}
