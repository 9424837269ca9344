// Stand-in for Minecraft 1.20.1 (host): a menu's slots and data values.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int f_38840_;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /**
     * A null type is returned as is; Minecraft's menu throws here instead.
     */
    public MenuType<?> m_6772_() {
        return menuType;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    protected Slot m_38897_(Slot slot) {
        // Minecraft's menu also sets the slot's index to its list position; this one only appends.
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        this.data.add(data);
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    /** Plain: the host's data-slot sync; copies the data values of the server's menu into this one. */
    public void syncData(AbstractContainerMenu from) {
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).m_6499_(); j++) data.get(i).m_8050_(j, from.data.get(i).m_6413_(j));
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.m_7993_();
                int max = Math.min(slot.container.m_6893_(), stack.m_41741_());
                int n = Math.min(stack.m_41613_(), max - there.m_41613_());
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(stack, there) && n > 0) {
                    there.m_41769_(n);
                    slot.m_6654_();
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(n);
                    slot.m_5852_(put);
                } else {
                    continue;
                }
                stack.m_41774_(n);
                moved = true;
            }
        }
        return moved;
    }
}
