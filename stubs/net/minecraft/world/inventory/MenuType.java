// Stand-in for Minecraft 1.20.1 (host): a kind of menu, built through its factory.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** Plain: builds a (client) menu from the extra data the server wrote. */
    public T create(int id, Inventory inv, FriendlyByteBuf data) {
        return factory.create(id, inv, data);
    }
}
