// Stand-in for Minecraft 1.20.1 (host): Animal, plain, written from its callers.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends PathfinderMob {
    private Player loveCause;
    /**
     * A flag that stays set; Minecraft counts love down in ticks.
     */
    private boolean inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public boolean m_6898_(ItemStack stack) { return false; }
    public boolean m_27593_() { return inLove; }
    public Player getLoveCause() { return loveCause; }

    public void m_27595_(Player player) {
        inLove = true;
        loveCause = player;
    }
}
