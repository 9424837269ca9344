// Stand-in for Minecraft 1.20.1 (host): SwordItem, plain, written from its callers.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(tier, properties);
    }
}
