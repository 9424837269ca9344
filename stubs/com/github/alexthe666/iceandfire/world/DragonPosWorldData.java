// Stand-in for Ice and Fire (host): DragonPosWorldData, plain, written from its callers.
package com.github.alexthe666.iceandfire.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/** Where each dragon was placed, by its UUID. */
public class DragonPosWorldData extends SavedData {
    public final Map<UUID, BlockPos> positions = new HashMap<>();

    public static DragonPosWorldData get(Level level) {
        return ((ServerLevel) level).m_8895_().m_164861_(tag -> {
            DragonPosWorldData data = new DragonPosWorldData();
            tag.m_128437_("Dragons", 10).forEach(t -> data.positions.put(((CompoundTag) t).m_128342_("Id"), NbtUtils.m_129239_((CompoundTag) t)));
            return data;
        }, DragonPosWorldData::new, "iceandfire_dragon_positions");
    }

    public void addDragon(UUID id, BlockPos pos) {
        positions.put(id, pos);
        m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        positions.forEach((id, pos) -> {
            CompoundTag entry = NbtUtils.m_129224_(pos);
            entry.m_128362_("Id", id);
            list.add(entry);
        });
        tag.m_128365_("Dragons", list);
        return tag;
    }
}
