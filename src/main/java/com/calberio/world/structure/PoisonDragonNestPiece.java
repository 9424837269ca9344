/*
 * Builds one poison dragon nest, either a hollow spherical cave buried below the terrain or an
 * open basin roost at the surface, and furnishes it with malachite, a loot chest and a single
 * dragon. The placement method runs once for each chunk the bounding box touches, and each call is
 * clipped to that chunk's box. The shape therefore comes from a random source seeded only by the
 * nest column and its type, while per-block decoration uses the chunk's own random. Cave nests are
 * also recorded in a level-wide nest registry that enforces spacing. The spawnedDragon flag is
 * saved and restored through the tag, and is set before any spawn attempt so later calls on the
 * same piece skip spawning.
 */
package com.calberio.world.structure;

import com.github.alexthe666.iceandfire.block.BlockGoldPile;
import com.github.alexthe666.iceandfire.world.DragonPosWorldData;
import com.calberio.CalbeRio;
import com.calberio.config.PoisonDragonConfig;
import com.calberio.entity.EntityPoisonDragon;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModStructures;
import com.calberio.world.PoisonNestPosWorldData;
import com.calberio.world.PoisonWorldGenUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public class PoisonDragonNestPiece extends StructurePiece {
    /**
     * Chosen once by the structure, this picks cave or roost in the placement method and also
     * feeds the layout seed, so the two forms at one column never share a layout.
     */
    private final boolean isCave;
    private final int centerX;
    private final int centerZ;
    /**
     * Set to true as soon as the dragon position falls inside a chunk box, even if spawning then
     * throws, so a failed spawn is never retried.
     */
    private boolean spawnedDragon = false;

    public PoisonDragonNestPiece(BlockPos pos, boolean isCave) {
        super(ModStructures.POISON_DRAGON_NEST_PIECE.get(), 0, createBoundingBox(pos, isCave));
        this.isCave = isCave;
        this.centerX = pos.m_123341_();
        this.centerZ = pos.m_123343_();
        this.m_73519_(null);
    }

    /**
     * When the tag lacks CenterX or CenterZ, the center falls back to a position derived from the
     * restored bounding box.
     */
    public PoisonDragonNestPiece(CompoundTag tag) {
        super(ModStructures.POISON_DRAGON_NEST_PIECE.get(), tag);
        this.isCave = tag.m_128471_("IsCave");
        this.spawnedDragon = tag.m_128471_("SpawnedDragon");
        this.centerX = tag.m_128441_("CenterX") ? tag.m_128451_("CenterX") : this.f_73383_.m_162394_().m_123341_();
        this.centerZ = tag.m_128441_("CenterZ") ? tag.m_128451_("CenterZ") : this.f_73383_.m_162394_().m_123343_();
    }

    /**
     * The box is the same for both nest types and spans the full height from -64 to 320. For
     * example, with x = 100 and radius 26, it runs from x 74 to 126, which is 53 columns.
     */
    private static BoundingBox createBoundingBox(BlockPos pos, boolean isCave) {
        int radius = 26;
        return new BoundingBox(pos.m_123341_() - radius, -64, pos.m_123343_() - radius, pos.m_123341_() + radius, 320, pos.m_123343_() + radius);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128379_("IsCave", this.isCave);
        tag.m_128379_("SpawnedDragon", this.spawnedDragon);
        tag.m_128405_("CenterX", this.centerX);
        tag.m_128405_("CenterZ", this.centerZ);
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {

        BlockPos checkCenter = new BlockPos(this.centerX, 64, this.centerZ);
        // The biome is sampled at y 64 and the column at the nest center is checked as well, so a
        // nest over water places nothing in any chunk.
        if (PoisonWorldGenUtil.isOceanBiome(level.m_204166_(checkCenter)) || PoisonWorldGenUtil.isSubmergedOrOceanColumn(level, this.centerX, this.centerZ)) {
            return;
        }

        int oceanFloorY = level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, this.centerX, this.centerZ);
        int minBuild = level.m_141937_() + 10;
        int maxBuild = level.m_151558_() - 10;

        // The rule requires the surface at the center to lie more than 10 blocks inside the build
        // limits.
        if (oceanFloorY <= minBuild || oceanFloorY >= maxBuild) {
            return;
        }

        // Seeded from the nest position so every chunk this piece touches picks the same layout
        RandomSource structureRandom = RandomSource.m_216335_(Mth.m_14130_(this.centerX, this.isCave ? 1 : 0, this.centerZ));

        if (this.isCave) {

            int outerRadius = PoisonDragonConfig.outerSphereRadius.get();
            // The top of the sphere must stay 8 blocks below the surface and its bottom more than
            // 15 blocks above the minimum build height, where the carving allows. For example,
            // with surface 70 and radius 12, maxCaveY is 50, and with a minimum of -64, minCaveY is -36.
            int maxCaveY = oceanFloorY - outerRadius - 8;
            int minCaveY = level.m_141937_() + outerRadius + 16;

            if (maxCaveY <= minCaveY) {
                return;
            }

            // The bound counts the inclusive range, so caveY can equal maxCaveY. Math.max keeps
            // the bound positive.
            int caveY = minCaveY + structureRandom.m_188503_(Math.max(1, maxCaveY - minCaveY + 1));
            BlockPos centerPos = new BlockPos(this.centerX, caveY, this.centerZ);

            double minDistance = PoisonDragonConfig.minUndergroundNestDistance.get();
            PoisonNestPosWorldData nestData = PoisonNestPosWorldData.get(level.m_6018_());

            // Chunks generate on parallel threads, so the look-up, the check and the record are
            // taken together.
            synchronized (nestData) {
                // A nest already registered at this column is this piece, seen again from another chunk
                boolean isSelf = false;
                // Only x and z are compared. Other chunks recompute the same caveY from the seeded
                // random, so matching the column is enough to recognise the same nest.
                for (BlockPos existing : nestData.getNestPositions()) {
                    if (existing.m_123341_() == centerPos.m_123341_() && existing.m_123343_() == centerPos.m_123343_()) {
                        isSelf = true;
                        break;
                    }
                }

                // A new nest that is too close to a registered one is dropped. A nest that is already
                // registered skips the spacing test, which would otherwise measure it against itself.
                if (!isSelf && !nestData.isFarEnoughFromOtherNests(centerPos, minDistance)) {
                    return;
                }

                if (!isSelf) {
                    nestData.addNest(centerPos);
                }
            }

            generateTrueHollowSphericalCave(level, random, box, centerPos);

        } else {

            BlockPos centerPos = new BlockPos(this.centerX, oceanFloorY, this.centerZ);

            // The roost gets both random sources: structureRandom fixes the radius identically in
            // every chunk, and random only varies block choice.
            generateRoostBasin(level, random, structureRandom, box, centerPos);
        }
    }

    private void generateRoostBasin(WorldGenLevel level, RandomSource random, RandomSource structureRandom, BoundingBox box, BlockPos center) {
        // The radius is 15 to 19. The center floor is 3 below the top solid block, which matches
        // the -3 height offset that the basin loop gives the center column. The clamp keeps it 5
        // blocks inside the build limits.
        int baseRadius = 15 + structureRandom.m_188503_(5);
        int centerSolidY = level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, center.m_123341_(), center.m_123343_()) - 1;
        int centerFloorY = Math.max(level.m_141937_() + 5, Math.min(level.m_151558_() - 5, centerSolidY - 3));

        // The loop covers a square of half-width baseRadius plus 3, and columns outside this
        // chunk's box are skipped.
        for (int x = -baseRadius - 3; x <= baseRadius + 3; x++) {
            int targetX = center.m_123341_() + x;
            if (targetX < box.m_162395_() || targetX > box.m_162399_()) continue;

            for (int z = -baseRadius - 3; z <= baseRadius + 3; z++) {
                int targetZ = center.m_123343_() + z;
                if (targetZ < box.m_162398_() || targetZ > box.m_162401_()) continue;

                double distance = Math.sqrt(x * x + z * z);
                double angle = Math.atan2(z, x);
                // The noise gives the rim three and five lobes. For example, at angle 0 the noise
                // is 2.5, so along +x a basin of radius 15 reaches 17.5.
                double noise = (Math.cos(angle * 3) * 2.5) + (Math.sin(angle * 5) * 1.5);
                double effectiveRadius = baseRadius + noise;

                if (distance > effectiveRadius) continue;

                if (PoisonWorldGenUtil.isSubmergedOrOceanColumn(level, targetX, targetZ)) continue;

                double normDist = distance / effectiveRadius;
                // The depth is a parabola from center to rim. At normDist 0, Math.round(-3.5)
                // gives -3. At 0.5, -2.625 rounds to -3. At 1.0 the offset is 0, so the rim meets
                // the terrain.
                int heightOffset = (int) Math.round((normDist * normDist) * 3.5 - 3.5);

                int solidSurfaceY = level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, targetX, targetZ) - 1;
                int worldSurfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, targetX, targetZ);

                int targetY = solidSurfaceY + heightOffset;
                targetY = Math.max(level.m_141937_() + 5, Math.min(level.m_151558_() - 5, targetY));
                // Clearing goes at least 4 blocks above the solid surface, or up to the world
                // surface when anything stands taller there, so plants and trees over the basin
                // are removed.
                int clearTopY = Math.max(solidSurfaceY + 4, worldSurfaceY);

                for (int y = targetY + 1; y <= clearTopY; y++) {
                    BlockPos airPos = new BlockPos(targetX, y, targetZ);
                    if (box.m_71051_(airPos) && airPos.m_123342_() > level.m_141937_() && airPos.m_123342_() < level.m_151558_()) {
                        level.m_7731_(airPos, Blocks.f_50016_.m_49966_(), 2);
                    }
                }

                BlockPos floorPos = new BlockPos(targetX, targetY, targetZ);
                if (box.m_71051_(floorPos) && floorPos.m_123342_() > level.m_141937_() && floorPos.m_123342_() < level.m_151558_()) {
                    // Acid appears only in the inner 45 percent of the radius, and there on about
                    // one column in three.
                    if (normDist < 0.45 && random.m_188503_(3) == 0) {
                        level.m_7731_(floorPos, ModBlocks.ACID_BLOCK.get().m_49966_(), 2);
                    } else {
                        level.m_7731_(floorPos, ModBlocks.POISONED_BLOCK.get().m_49966_(), 2);
                    }

                    // The three blocks under the floor become poisoned block, with a 1 in 16
                    // chance of malachite ore each.
                    for (int subY = targetY - 1; subY >= targetY - 3; subY--) {
                        BlockPos subPos = new BlockPos(targetX, subY, targetZ);
                        if (box.m_71051_(subPos) && subPos.m_123342_() > level.m_141937_()) {
                            if (random.m_188503_(16) == 0) {
                                level.m_7731_(subPos, ModBlocks.MALACHITE_ORE.get().m_49966_(), 2);
                            } else {
                                level.m_7731_(subPos, ModBlocks.POISONED_BLOCK.get().m_49966_(), 2);
                            }
                        }
                    }

                    // The center column is excluded because the chest goes there. Each pile has 1
                    // to 3 layers.
                    if (normDist < 0.55 && (x != 0 || z != 0) && random.m_188503_(4) == 0) {
                        BlockPos pilePos = floorPos.m_7494_();
                        if (box.m_71051_(pilePos) && pilePos.m_123342_() < level.m_151558_()) {
                            int layers = 1 + random.m_188503_(3);
                            level.m_7731_(pilePos, ModBlocks.MALACHITE_PILE.get().m_49966_().m_61124_(BlockGoldPile.LAYERS, layers), 2);
                        }
                    }
                }
            }
        }

        // This lands one block above the center floor, the same height the basin loop gave that
        // column.
        BlockPos chestPos = new BlockPos(center.m_123341_(), centerFloorY + 1, center.m_123343_());
        if (box.m_71051_(chestPos) && chestPos.m_123342_() > level.m_141937_() + 5) {
            level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 2);
            if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
                chest.m_59626_(new ResourceLocation("calberio", "chest/poison_dragon_female"), random.m_188505_());
            }
        }

        if (!this.spawnedDragon) {
            // The dragon goes one block above the chest, centered on the block.
            double spawnY = centerFloorY + 2.0D;
            BlockPos dragonPos = new BlockPos(center.m_123341_(), (int) spawnY, center.m_123343_());
            if (box.m_71051_(dragonPos)) {
                this.spawnedDragon = true;
                try {
                    EntityPoisonDragon dragon = new EntityPoisonDragon(level.m_6018_());
                    dragon.setPoisonVariant(random.m_188503_(4));
                    dragon.growDragon(50);
                    // If growing does not leave the dragon at stage 3, its age is set directly to
                    // 50 days.
                    if (dragon.getDragonStage() != 3) {
                        dragon.setAgeInDays(50);
                    }
                    dragon.m_6034_(center.m_123341_() + 0.5, spawnY, center.m_123343_() + 0.5);
                    try {
                        // Registration failures are swallowed, so the dragon is still added to the
                        // level.
                        DragonPosWorldData dragonPosData = DragonPosWorldData.get(level.m_6018_());
                        if (dragonPosData != null) {
                            dragonPosData.addDragon(dragon.m_20148_(), dragon.m_20183_());
                        }
                    } catch (Throwable ignored) {
                    }
                    level.m_7967_(dragon);
                    CalbeRio.LOGGER.info("[CalbeRio WorldGen] Surface nest dragon stage = {} at {}", dragon.getDragonStage(), dragon.m_20183_());
                } catch (Exception e) {
                    CalbeRio.LOGGER.error("[CalbeRio WorldGen] Error spawning surface dragon", e);
                }
            }
        }
    }

    private void generateTrueHollowSphericalCave(WorldGenLevel level, RandomSource random, BoundingBox box, BlockPos center) {
        int outerRadius = PoisonDragonConfig.outerSphereRadius.get();
        int thickness = PoisonDragonConfig.wallThickness.get();
        // The inner radius is never below 4. For example, with outer radius 12 and thickness 3,
        // the inner radius is 9, which leaves a 3-block shell.
        int innerRadius = Math.max(4, outerRadius - thickness);
        int minY = level.m_141937_() + 15;
        int maxY = level.m_151558_() - 15;

        // The whole sphere must stay more than 15 blocks inside the build limits, or nothing is
        // carved.
        if (center.m_123342_() - outerRadius <= minY || center.m_123342_() + outerRadius >= maxY) return;

        for (int x = -outerRadius; x <= outerRadius; x++) {
            int px = center.m_123341_() + x;
            if (px < box.m_162395_() || px > box.m_162399_()) continue;
            for (int z = -outerRadius; z <= outerRadius; z++) {
                int pz = center.m_123343_() + z;
                if (pz < box.m_162398_() || pz > box.m_162401_()) continue;
                for (int y = -outerRadius; y <= outerRadius; y++) {
                    double dist = Math.sqrt(x * x + y * y + z * z);
                    BlockPos p = new BlockPos(px, center.m_123342_() + y, pz);
                    if (box.m_71051_(p) && p.m_123342_() > minY && p.m_123342_() < maxY) {
                        // Every position within the inner radius becomes air. The shell is
                        // decorated by its height relative to the center.
                        if (dist <= innerRadius) {
                            level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
                        } else if (dist <= outerRadius) {
                            // About 1 shell block in 14 becomes ore, using the deepslate variant
                            // below y 0, and this check wins over the floor and ceiling rules.
                            if (random.m_188503_(14) == 0) {
                                BlockState oreState = (p.m_123342_() < 0) ? ModBlocks.DEEPSLATE_MALACHITE_ORE.get().m_49966_() : ModBlocks.MALACHITE_ORE.get().m_49966_();
                                level.m_7731_(p, oreState, 2);
                            } else if (y <= -innerRadius + 2) {
                                if (random.m_188503_(4) == 0) {
                                    level.m_7731_(p, ModBlocks.ACID_BLOCK.get().m_49966_(), 2);
                                } else {
                                    level.m_7731_(p, ModBlocks.POISONED_BLOCK.get().m_49966_(), 2);
                                }
                            } else if (y >= innerRadius - 2 && random.m_188503_(3) == 0) {
                                level.m_7731_(p, ModBlocks.ACID_BLOCK.get().m_49966_(), 2);
                            } else {
                                level.m_7731_(p, ModBlocks.POISONED_BLOCK.get().m_49966_(), 2);
                            }
                        }
                    }
                }
            }
        }

        // For example, with the center at 0 and inner radius 9, floorY is -8. At offset (2, 2),
        // height -9 is shell and -8 is air, so the chest rests on the shell.
        int floorY = center.m_123342_() - innerRadius + 1;

        for (int x = -innerRadius + 2; x <= innerRadius - 2; x++) {
            int px = center.m_123341_() + x;
            if (px < box.m_162395_() || px > box.m_162399_()) continue;
            for (int z = -innerRadius + 2; z <= innerRadius - 2; z++) {
                int pz = center.m_123343_() + z;
                if (pz < box.m_162398_() || pz > box.m_162401_()) continue;

                // Piles are tried in a disc 2 blocks smaller than the inner radius, on about one
                // column in three.
                if (x * x + z * z <= (innerRadius - 2) * (innerRadius - 2)) {
                    if (random.m_188503_(3) == 0) {
                        // Drop down through air until resting on the curved cave floor
                        BlockPos checkFloor = new BlockPos(px, floorY, pz);
                        // The descent stops one block above the sphere's lowest point, so it
                        // cannot run out of the cave.
                        while (checkFloor.m_123342_() > center.m_123342_() - outerRadius + 1 && level.m_46859_(checkFloor.m_7495_())) {
                            checkFloor = checkFloor.m_7495_();
                        }

                        // A pile is placed only when the position is air and the block below is
                        // not, so piles never float or replace the shell.
                        if (box.m_71051_(checkFloor) && !level.m_46859_(checkFloor.m_7495_()) && level.m_46859_(checkFloor)) {
                            int layers = 1 + random.m_188503_(4);
                            level.m_7731_(checkFloor, ModBlocks.MALACHITE_PILE.get().m_49966_().m_61124_(BlockGoldPile.LAYERS, layers), 2);
                        }
                    }
                }
            }
        }

        // The chest sits off center at (+2, +2), so it does not take the dragon's column.
        BlockPos chestPos = new BlockPos(center.m_123341_() + 2, floorY, center.m_123343_() + 2);
        if (box.m_71051_(chestPos) && chestPos.m_123342_() > minY && chestPos.m_123342_() < maxY) {
            level.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 2);
            if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
                chest.m_59626_(new ResourceLocation("calberio", "chest/poison_dragon_female"), random.m_188505_());
            }
        }

        if (!this.spawnedDragon) {
            BlockPos dragonPos = new BlockPos(center.m_123341_(), floorY + 1, center.m_123343_());
            if (box.m_71051_(dragonPos)) {
                this.spawnedDragon = true;
                try {
                    EntityPoisonDragon dragon = new EntityPoisonDragon(level.m_6018_());
                    dragon.setPoisonVariant(random.m_188503_(4));

                    // Cave dragons grow by 100 to 124, while roost dragons use a fixed 50.
                    dragon.growDragon(100 + random.m_188503_(25));
                    dragon.m_21837_(true);

                    dragon.m_6034_(center.m_123341_() + 0.5, floorY + 1.0D, center.m_123343_() + 0.5);
                    try {
                        DragonPosWorldData dragonPosData = DragonPosWorldData.get(level.m_6018_());
                        if (dragonPosData != null) {
                            dragonPosData.addDragon(dragon.m_20148_(), dragon.m_20183_());
                        }
                    } catch (Throwable ignored) {
                    }
                    level.m_7967_(dragon);
                    CalbeRio.LOGGER.info("[CalbeRio WorldGen] Successfully generated TRUE HOLLOW SPHERICAL nest at {} with Stage {} dragon", center, dragon.getDragonStage());
                } catch (Exception e) {
                    CalbeRio.LOGGER.error("[CalbeRio WorldGen] Error spawning cave dragon", e);
                }
            }
        }
    }
}
