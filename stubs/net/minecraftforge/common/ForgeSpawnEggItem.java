// Stand-in for Forge 47 (host): ForgeSpawnEggItem, plain, written from its callers.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<?>> type;

    /**
     * Both colours are ignored here, while Forge's spawn egg keeps them for tinting.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    public EntityType<?> getType() { return type.get(); }
}
