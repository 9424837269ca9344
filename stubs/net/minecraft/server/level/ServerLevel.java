// Stand-in for Minecraft 1.20.1 (host): ServerLevel, plain, written from its callers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;

/** A flat world (bedrock at -64, stone, dirt, grass at 63) overlaid with every block set since. */
public class ServerLevel extends Level implements WorldGenLevel {
    public static final int SURFACE = 63;
    public final Holder<Biome> biome;
    private final RecipeManager recipes;
    private final RandomSource random = RandomSource.m_216327_();
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, Integer> columnTops = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(Holder<Biome> biome, RecipeManager recipes) {
        this.biome = biome;
        this.recipes = recipes;
        this.chunkSource = new ServerChunkCache(new ChunkGenerator(new BiomeSource(biome)));
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.m_123342_();
        if (y < -64 || y > SURFACE) return Blocks.f_50016_.m_49966_();
        if (y == -64) return Blocks.BEDROCK.m_49966_();
        return (y == SURFACE ? Blocks.f_50440_ : y > SURFACE - 4 ? Blocks.DIRT : Blocks.STONE).m_49966_();
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and setting the same state again still returns true; Minecraft runs
        // neighbour updates, block callbacks and client sync by flag, and returns false when
        // nothing changed.
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return false;
        BlockState old = m_8055_(pos);
        blocks.put(pos, state);
        columnTops.merge(column(pos.m_123341_(), pos.m_123343_()), pos.m_123342_(), Math::max);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    @Override public int m_141937_() { return -64; }
    @Override public int m_151558_() { return 320; }
    @Override public ServerLevel m_6018_() { return this; }
    @Override public RecipeManager m_7465_() { return recipes; }
    public RandomSource m_213780_() { return random; }
    public ServerChunkCache m_7726_() { return chunkSource; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    /**
     * Spawns nothing and returns 0; Minecraft sends the particles to players in range and returns
     * how many received them.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    /** WORLD_SURFACE_WG: above the highest non-air block; OCEAN_FLOOR_WG: above the highest block that is neither air nor fluid. */
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = Math.max(SURFACE, columnTops.getOrDefault(column(x, z), SURFACE)); y >= m_141937_(); y--) {
            BlockState state = m_8055_(new BlockPos(x, y, z));
            if (!state.m_60795_() && (type == Heightmap.Types.WORLD_SURFACE_WG || state.m_60819_().m_76178_())) return y + 1;
        }
        return m_141937_();
    }

    private static long column(int x, int z) { return ((long) x << 32) ^ (z & 0xFFFFFFFFL); }

    @Override
    public boolean m_7967_(Entity entity) {
        // Always accepted, even a second entity with the same UUID, which Minecraft refuses.
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    @Override
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Spectators are kept here; Minecraft's two-argument overload leaves them out.
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    /** One game tick: every entity, then every block entity through the ticker its block gives. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
        entities.removeIf(Entity::m_213877_);
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.getBlockPos());
            BlockEntityTicker ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, blockEntity.getType());
            if (ticker != null) ticker.m_155252_(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }
}
