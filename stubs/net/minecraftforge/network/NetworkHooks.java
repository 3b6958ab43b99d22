// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	/**
	 * Unlike Forge, which sends an open-screen packet over the network, this stub queues the
	 * client-side open and slot updates straight onto an in-process client's inbound queue.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		player.doCloseContainer();
		int containerId = player.nextContainerCounter();
		AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
		Component title = provider.m_5446_();
		Minecraft client = player.client;
		menu.synchronizer = (slot, stack) -> client.inbound.add(() -> {
			if (client.f_91074_.f_36096_.f_38840_ == containerId)
				client.f_91074_.f_36096_.f_38839_.get(slot).m_5852_(stack);
		});
		client.inbound.add(() -> open(client, menu.getType(), containerId, title, extraData));
		player.f_36096_ = menu;
	}

	private static <M extends AbstractContainerMenu> void open(Minecraft client, MenuType<M> type, int containerId, Component title, FriendlyByteBuf extraData) {
		MenuScreens.ScreenConstructor<M, ?> constructor = MenuScreens.getConstructor(type);
		if (constructor == null)
			return;
		LocalPlayer player = client.f_91074_;
		M menu = type.create(containerId, player.m_150109_(), extraData);
		player.f_36096_ = menu;
		client.m_91152_(constructor.create(menu, player.m_150109_(), title));
	}
}
