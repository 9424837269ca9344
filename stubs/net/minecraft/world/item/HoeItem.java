// Stand-in for Minecraft 1.20.1 (host): HoeItem, plain, written from its callers.
package net.minecraft.world.item;

public class HoeItem extends TieredItem {
    public HoeItem(Tier tier, int damage, float speed, Properties properties) {
        super(tier, properties);
    }
}
