package com.calberio.inventory;

import com.calberio.block.entity.TileEntityPoisonForge;
import com.calberio.recipe.PoisonForgeRecipe;
import com.calberio.registry.ModMenuTypes;
import com.calberio.registry.ModRecipes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Menu of the poison forge. Menu slots 0-2 are the forge's input, blood and output, 3-29 the
 * player's inventory and 30-38 the hotbar. The two data values are the forge's cook time (0) and
 * dragon flame time (1).
 */
public class ContainerPoisonForge extends AbstractContainerMenu {
    private static final int FORGE_SLOTS = 3;
    private static final int PLAYER_END = FORGE_SLOTS + 36;

    private final Container forge;
    private final ContainerData data;
    private final Level level;

    /**
     * Client side: the values start at 0 and follow the server's through the menu's data slots.
     */
    public ContainerPoisonForge(int windowId, Inventory playerInv, BlockPos pos, Level level) {
        this(windowId, playerInv, pos, level, new SimpleContainerData(2));
    }

    public ContainerPoisonForge(int windowId, Inventory playerInv, BlockPos pos, Level level, ContainerData data) {
        super(ModMenuTypes.POISON_FORGE_MENU.get(), windowId);
        this.forge = (TileEntityPoisonForge) level.m_7702_(pos);
        this.data = data;
        this.level = level;

        this.m_38897_(new Slot(forge, 0, 44, 35));
        this.m_38897_(new Slot(forge, 1, 68, 35));
        // The output only takes what the forge makes.
        this.m_38897_(new Slot(forge, 2, 126, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }

        this.m_38884_(data);
    }

    /**
     * Scales the cook time to a bar of the given width over 200 ticks. For example, cook time 100
     * with width 126 gives 63.
     */
    public int getCookProgress(int width) {
        int cookTime = this.data.m_6413_(0);
        return cookTime == 0 ? 0 : cookTime * width / 200;
    }

    public int getFlameTime() {
        return this.data.m_6413_(1);
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.forge.m_6542_(player);
    }

    /**
     * A forge slot empties into the inventory, last slots first. An inventory stack goes to the
     * blood slot when some poison forge recipe takes it as blood, otherwise to the input slot and
     * then the blood slot. Returns a copy of the stack as it was, or EMPTY when nothing moved.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();

        boolean moved;
        if (index < FORGE_SLOTS) {
            moved = this.m_38903_(stack, FORGE_SLOTS, PLAYER_END, true);
        } else if (isBlood(stack)) {
            moved = this.m_38903_(stack, 1, 2, false);
        } else {
            moved = this.m_38903_(stack, 0, 1, false) || this.m_38903_(stack, 1, 2, false);
        }
        if (!moved) return ItemStack.f_41583_;

        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return original;
    }

    private boolean isBlood(ItemStack stack) {
        for (PoisonForgeRecipe recipe : this.level.m_7465_().m_44013_(ModRecipes.POISON_FORGE_TYPE.get())) {
            if (recipe.isValidBlood(stack)) return true;
        }
        return false;
    }
}
