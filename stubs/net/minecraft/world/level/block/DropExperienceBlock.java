// Stand-in for Minecraft 1.20.1 (host): DropExperienceBlock, plain, written from its callers.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(Properties properties, IntProvider experience) {
        super(properties);
    }
}
