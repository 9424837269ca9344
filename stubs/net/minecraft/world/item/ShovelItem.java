// Stand-in for Minecraft 1.20.1 (host): ShovelItem, plain, written from its callers.
package net.minecraft.world.item;

public class ShovelItem extends TieredItem {
    public ShovelItem(Tier tier, float damage, float speed, Properties properties) {
        super(tier, properties);
    }
}
