// Stand-in for Minecraft 1.20.1 (host): ContainerHelper, plain, written from its callers.
package net.minecraft.world;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

/**
 * Slots are saved and read as ints here, where the game uses a byte.
 */
public class ContainerHelper {
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
        ItemStack stack = items.get(slot);
        if (stack.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack split = stack.m_41777_();
        split.m_41764_(Math.min(amount, stack.m_41613_()));
        stack.m_41774_(split.m_41613_());
        return split;
    }

    /**
     * Unlike the game, an out-of-range slot throws here instead of giving the empty stack.
     */
    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        ItemStack stack = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return stack;
    }

    public static CompoundTag m_18973_(CompoundTag tag, List<ItemStack> items) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag item = items.get(i).save(new CompoundTag());
            item.m_128405_("Slot", i);
            list.add(item);
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, List<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag item = list.m_128728_(i);
            int slot = item.m_128451_("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.of(item));
        }
    }
}
