/*
 * Keeps a per-level list of nest positions as named saved data, stored as an NBT list under
 * NestPositions. get fetches the stored instance for a server level; load and the overriding write
 * method convert between the list and compound tags. isFarEnoughFromOtherNests checks a candidate
 * against every stored nest, and addNest appends one.
 */
package com.calberio.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class PoisonNestPosWorldData extends SavedData {
    private static final String DATA_NAME = "calberio_nest_positions";

    private final List<BlockPos> nestPositions = new ArrayList<>();

    public static PoisonNestPosWorldData get(Level level) {
        if (level instanceof ServerLevel serverLevel) {
            DimensionDataStorage storage = serverLevel.m_8895_();
            return storage.m_164861_(PoisonNestPosWorldData::load, PoisonNestPosWorldData::new, DATA_NAME);
        }
        // Off a server level the instance is detached from storage, so nests added to it are not
        // kept.
        return new PoisonNestPosWorldData();
    }

    public static PoisonNestPosWorldData load(CompoundTag tag) {
        PoisonNestPosWorldData data = new PoisonNestPosWorldData();
        // 10 = compound tag type
        ListTag list = tag.m_128437_("NestPositions", 10);
        for (int i = 0; i < list.size(); i++) {
            data.nestPositions.add(NbtUtils.m_129239_(list.m_128728_(i)));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (BlockPos pos : nestPositions) {
            list.add(NbtUtils.m_129224_(pos));
        }
        tag.m_128365_("NestPositions", list);
        return tag;
    }

    /**
     * Distance is horizontal only, with Y ignored, and squares are compared to skip a root. For
     * minDistance 10, a nest at dx 6 and dz 8 gives exactly 100, not less, so it passes. With no
     * nests the result is true.
     */
    public boolean isFarEnoughFromOtherNests(BlockPos candidatePos, double minDistance) {
        double minDistSq = minDistance * minDistance;
        for (BlockPos pos : nestPositions) {
            double dx = pos.m_123341_() - candidatePos.m_123341_();
            double dz = pos.m_123343_() - candidatePos.m_123343_();
            double distSq = dx * dx + dz * dz;
            if (distSq < minDistSq) {
                return false;
            }
        }
        return true;
    }

    public void addNest(BlockPos pos) {
        nestPositions.add(pos);
        this.m_77762_();
    }

    /**
     * Returns the live list, so changes made through it skip addNest.
     */
    public List<BlockPos> getNestPositions() {
        return nestPositions;
    }
}
