// Stand-in for Minecraft 1.20.1 (host): Player, plain, written from its callers.
package net.minecraft.world.entity.player;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    /** The screen the stand-in opened for this player's menu. */
    public Screen screen;
    public boolean creative;

    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    public Inventory m_150109_() { return inventory; }
    public boolean m_7500_() { return creative; }
}
