/*
 * Server-side block entity for a forge with three slots: input (0), a second ingredient (1) and
 * output (2). Each server tick lowers the flame timer. When the surrounding 3x3x3 shell is valid
 * and a recipe fits, cookTime advances while flame time remains. When cookTime reaches the
 * recipe's cook time, one item is consumed from each input slot and the result goes to the output
 * slot. transferPower, called from outside, refills the flame timer. dataAccess exposes both
 * counters to the menu, and they are saved under the tag keys "CookTime" and "FlameTime".
 */
package com.calberio.block.entity;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.calberio.inventory.ContainerPoisonForge;
import com.calberio.recipe.PoisonForgeRecipe;
import com.calberio.registry.ModBlockEntities;
import com.calberio.registry.ModBlocks;
import com.calberio.registry.ModRecipes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class TileEntityPoisonForge extends BaseContainerBlockEntity implements WorldlyContainer {

    /**
     * Automated access by face: the top face reaches the input slot, the bottom face the output
     * slot, and the four sides the second-ingredient slot.
     */
    private static final int[] SLOTS_TOP = new int[]{0};
    private static final int[] SLOTS_BOTTOM = new int[]{2};
    private static final int[] SLOTS_SIDES = new int[]{1};

    /**
     * Always three slots; loading rebuilds the list at this same size.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(3, ItemStack.f_41583_);
    public int cookTime = 0;
    /**
     * Remaining ticks of dragon flame, from 0 to 100. It drops by one each tick and is raised only
     * by transferPower.
     */
    public int lastDragonFlameTimer = 0;

    /**
     * Index 0 reads and writes cookTime and index 1 the flame timer. Any other index reads 0 and
     * ignores writes, and the count of 2 limits the menu to those two.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            switch (index) {
                case 0: return TileEntityPoisonForge.this.cookTime;
                case 1: return TileEntityPoisonForge.this.lastDragonFlameTimer;
                default: return 0;
            }
        }
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0: TileEntityPoisonForge.this.cookTime = value; break;
                case 1: TileEntityPoisonForge.this.lastDragonFlameTimer = value; break;
            }
        }
        public int m_6499_() { return 2; }
    };

    public TileEntityPoisonForge(BlockPos pos, BlockState state) {
        super(ModBlockEntities.POISON_FORGE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TileEntityPoisonForge entity) {
        if (level == null || level.f_46443_) return;

        // The timer is lowered before it is tested, so transferPower(1) from zero (40) gives 39
        // cooking ticks: values 39 down to 1 pass, and the tick that reaches 0 does not.
        if (entity.lastDragonFlameTimer > 0) entity.lastDragonFlameTimer--;

        if (entity.assembled() && entity.canSmelt()) {
            // Cooking only progresses while dragon flame time remains; otherwise it decays
            if (entity.lastDragonFlameTimer > 0) {
                entity.cookTime++;

                // Get recipe cook time, default to 200
                Optional<PoisonForgeRecipe> recipe = entity.getCurrentRecipe();
                // canSmelt has already required a recipe, so the 200 fallback applies only if this
                // second lookup comes back empty.
                int maxCook = recipe.map(PoisonForgeRecipe::getCookTime).orElse(200);

                // Because of >=, reaching the limit crafts and resets in the same tick; a 200-tick
                // recipe crafts on the tick cookTime becomes 200.
                if (entity.cookTime >= maxCook) {
                    entity.smeltItem();
                    entity.cookTime = 0;
                }
            } else {
                // Without flame, progress falls by 2 per tick down to 0, for example 5, 3, 1, 0.
                if (entity.cookTime > 0) entity.cookTime = Math.max(0, entity.cookTime - 2);
            }
            // A block update with flag 3 is sent every tick the forge is assembled and can smelt,
            // whether or not it is cooking.
            level.m_7260_(pos, state, state, 3);
        } else {
            // A broken structure, a missing recipe or a full output slot wipes progress at once,
            // unlike loss of flame, which only decays it.
            entity.cookTime = 0;
        }
    }

    public void transferPower(int amount) {
        if (this.assembled()) {
            // Each unit adds 40 ticks, capped at 100: from 70, one unit gives min(100, 110) = 100,
            // and three units from 0 also give 100. Power sent while the forge is not assembled is
            // discarded.
            this.lastDragonFlameTimer = Math.min(100, this.lastDragonFlameTimer + (amount * 40));
            this.m_6596_();
            if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
                this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            }
        }
    }

    /**
     * Checks all 26 neighbours of the forge. Each must be an input block, a forge brick or a
     * dragon bone block, and the first other block (air included) fails the check. At least one
     * neighbour must be an input block; the rest can be any mix of the three.
     */
    public boolean assembled() {
        if (this.f_58857_ == null) return false;
        BlockPos center = this.f_58858_;
        int inputCount = 0, brickCount = 0, boneCount = 0;
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;
                    BlockPos checkPos = center.m_7918_(x, y, z);
                    BlockState state = this.f_58857_.m_8055_(checkPos);
                    Block block = state.m_60734_();
                    if (block == ModBlocks.POISON_FORGE_INPUT.get()) inputCount++;
                    else if (block == ModBlocks.POISON_FORGE_BRICK.get()) brickCount++;
                    else if (isDragonboneBlock(state)) boneCount++;
                    else return false;
                }
            }
        }
        return inputCount >= 1;
    }

    /**
     * Matches the registered dragon bone block exactly, or any block whose registry key contains
     * "dragon_bone" or "dragonbone", so similarly named blocks from other registries also count.
     */
    private boolean isDragonboneBlock(BlockState state) {
        Block block = state.m_60734_();
        if (block == IafBlockRegistry.DRAGON_BONE_BLOCK.get()) return true;
        String regName = ForgeRegistries.BLOCKS.getKey(block).toString();
        return regName.contains("dragon_bone") || regName.contains("dragonbone");
    }

    /**
     * Requires a matching recipe with a non-empty result. The output slot must be empty, or hold a
     * stack that passes ItemStack.m_150942_ against the result with room left. For example, with a
     * limit of 64, 60 + 4 fits but 60 + 5 does not.
     */
    public boolean canSmelt() {
        Optional<PoisonForgeRecipe> recipe = getCurrentRecipe();
        if (recipe.isEmpty()) return false;

        // f_58857_ is non-null here, because getCurrentRecipe returns empty when there is no
        // level.
        ItemStack result = recipe.get().m_8043_(f_58857_.m_9598_());
        if (result.m_41619_()) return false;

        ItemStack outputSlot = items.get(2);
        if (outputSlot.m_41619_()) return true;
        if (!ItemStack.m_150942_(outputSlot, result)) return false;

        int maxCount = Math.min(outputSlot.m_41741_(), this.m_6893_());
        return outputSlot.m_41613_() + result.m_41613_() <= maxCount;
    }

    /**
     * Repeats the recipe and canSmelt checks so it never crafts into a slot that cannot take the
     * result.
     */
    private void smeltItem() {
        Optional<PoisonForgeRecipe> recipe = getCurrentRecipe();
        if (recipe.isPresent() && canSmelt()) {
            ItemStack result = recipe.get().m_8043_(f_58857_.m_9598_());
            ItemStack input = items.get(0);
            ItemStack blood = items.get(1);
            ItemStack output = items.get(2);
            // Exactly one item is taken from each input slot per craft, whatever counts the recipe
            // holds.
            input.m_41774_(1);
            blood.m_41774_(1);
            // An empty slot receives result.m_41777_() rather than the result instance itself; a
            // slot holding the same item grows by the result's count.
            if (output.m_41619_()) items.set(2, result.m_41777_());
            else if (output.m_41720_() == result.m_41720_()) output.m_41769_(result.m_41613_());
            this.m_6596_();
        }
    }

    /**
     * This entity is passed as the recipe input, so matching sees the current slot contents. The
     * result is empty when there is no level.
     */
    public Optional<PoisonForgeRecipe> getCurrentRecipe() {
        if (f_58857_ == null) return Optional.empty();
        return f_58857_.m_7465_().m_44015_(ModRecipes.POISON_FORGE_TYPE.get(), this, f_58857_);
    }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() {
        for (ItemStack stack : items) { if (!stack.m_41619_()) return false; }
        return true;
    }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public ItemStack m_7407_(int slot, int amount) { return ContainerHelper.m_18969_(items, slot, amount); }
    @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }
    /**
     * The stack is stored first and then trimmed to the container's maximum count.
     */
    @Override public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) stack.m_41764_(this.m_6893_());
        this.m_6596_();
    }
    @Override public boolean m_6542_(Player player) {
        // Usable only while this exact instance is still the block entity at its position, and
        // while the value m_20275_ returns for the block centre (+0.5 on each axis) is at most
        // 64.0.
        return this.f_58857_.m_7702_(this.f_58858_) == this && player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
    }
    @Override public void m_6211_() { items.clear(); }
    @Override protected Component m_6820_() { return Component.m_237115_("container.calberio.poison_forge"); }
    @Override protected AbstractContainerMenu m_6555_(int windowId, Inventory inventory) {
        return new ContainerPoisonForge(windowId, inventory, this.f_58858_, this.f_58857_, this.dataAccess);
    }

    @Override public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh empty list is made before reading, so slots missing from the tag end up empty
        // instead of keeping earlier stacks.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, this.items);
        // Missing keys read as 0, so an older tag without timers loads with both counters at rest.
        this.cookTime = tag.m_128451_("CookTime");
        this.lastDragonFlameTimer = tag.m_128451_("FlameTime");
    }

    @Override public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, this.items);
        // These key names must match the ones read in m_142466_.
        tag.m_128405_("CookTime", this.cookTime);
        tag.m_128405_("FlameTime", this.lastDragonFlameTimer);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    @Override public CompoundTag m_5995_() { return this.m_187482_(); }

    @Override public int[] m_7071_(Direction direction) {
        if (direction == Direction.DOWN) return SLOTS_BOTTOM;
        if (direction == Direction.UP) return SLOTS_TOP;
        return SLOTS_SIDES;
    }
    /**
     * Any stack may be inserted into the two input slots from any side; the output slot never
     * accepts insertion.
     */
    @Override public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction) {
        if (slot == 0) return true;
        if (slot == 1) return true;
        return false;
    }
    @Override public boolean m_7157_(int slot, ItemStack stack, Direction direction) {
        // Only the output slot can be extracted, and only the bottom face exposes it.
        return slot == 2;
    }

    @Override public Packet m_58483_() { return getUpdatePacket(); }
}
