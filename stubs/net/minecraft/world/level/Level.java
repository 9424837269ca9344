// Stand-in for Minecraft 1.20.1 (host): Level, plain, written from its callers.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public boolean f_46443_;

    public abstract RecipeManager m_7465_();
    public abstract <T extends Entity> List<T> m_45976_(Class<T> type, AABB box);
    /**
     * Always empty here; the host's levels answer with their loaded registries.
     */
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void m_7605_(Entity entity, byte event) {}
}
