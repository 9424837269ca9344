// Stand-in for Forge 47 (host): opens a menu and its screen for a player (both sides in one process).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextId;

    /**
     * Opens the client side in the same process without the packet Forge sends. It also skips
     * closing the previous menu and posting the open event.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        nextId = nextId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(nextId, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        data.m_130064_(pos);
        openClient(menu.m_6772_(), menu, player, data, provider.m_5446_());
    }

    private static <M extends AbstractContainerMenu> void openClient(MenuType<M> type, AbstractContainerMenu menu, ServerPlayer player, FriendlyByteBuf data, Component title) {
        M client = type.create(menu.f_38840_, player.m_150109_(), data);
        client.syncData(menu);
        player.screen = MenuScreens.create(type, client, player.m_150109_(), title);
    }
}
