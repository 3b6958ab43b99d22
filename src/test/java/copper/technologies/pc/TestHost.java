package copper.technologies.pc;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;

class TestHost {
	static final BlockPos POS = new BlockPos(2, 64, 5);

	static IntegratedServer start() throws Exception {
		ModLoader.loadMods();
		return IntegratedServer.start("Dev");
	}

	static void open(IntegratedServer server, IContainerFactory<?> menu) {
		NetworkHooks.openScreen(server.player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("Block");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(POS));
			}
		}, POS);
		server.tick();
	}

	static List<Object> pressEvery(IntegratedServer server, String except) {
		int from = CoptechMod.PACKET_HANDLER.received.size();
		List<String> labels = server.client.f_91080_.children().stream().filter(Button.class::isInstance).map(button -> ((Button) button).getMessage().getString()).filter(label -> !label.equals(except)).toList();
		labels.forEach(server.client::press);
		server.tick();
		return CoptechMod.PACKET_HANDLER.received.subList(from, CoptechMod.PACKET_HANDLER.received.size());
	}
}
