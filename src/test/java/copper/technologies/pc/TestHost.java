/*
 * Static helpers the tests share. start loads the mods and starts an integrated server with the
 * name Dev, which the bank greeting later shows. open shows a container screen, and press and
 * pressEvery click buttons. screen, frame and vars read state back. The helpers that act tick the
 * server afterwards, so the next read sees the result.
 */
package copper.technologies.pc;

import copper.technologies.pc.network.CoptechModVariables;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

class TestHost {
	/**
	 * The block position written into every opened menu's buffer, which the bank order also uses
	 * as its coordinates.
	 */
	static final BlockPos POS = new BlockPos(2, 64, 5);

	static IntegratedServer start() throws Exception {
		ModLoader.loadMods();
		return IntegratedServer.start("Dev");
	}

	static void open(IntegratedServer server, IContainerFactory<?> menu) {
		// The menu factory gets a new buffer holding only POS, which is the data the tested menus
		// read when they are built.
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
		// Packets received before this point are skipped by index, so the result holds only what
		// these presses sent.
		int from = CoptechMod.PACKET_HANDLER.received.size();
		// Labels are gathered before any press, so buttons that appear or vanish afterwards do not
		// change the list. An except of null matches no label.
		List<String> labels = server.client.f_91080_.children().stream().filter(Button.class::isInstance).map(button -> ((Button) button).getMessage().getString()).filter(label -> !label.equals(except)).toList();
		labels.forEach(server.client::press);
		server.tick();
		// World data sync messages are dropped, so callers count only button messages.
		return CoptechMod.PACKET_HANDLER.received.subList(from, CoptechMod.PACKET_HANDLER.received.size()).stream().filter(message -> !(message instanceof CoptechModVariables.SavedDataSyncMessage)).toList();
	}

	static IntegratedServer useNewPhone(RegistryObject<Item> phone, String app) throws Exception {
		IntegratedServer server = start();
		ItemStack stack = new ItemStack(phone.get());
		// With a null app the stack is left without an app tag.
		if (app != null)
			stack.m_41784_().m_128359_("app", app);
		server.player.m_150109_().m_36054_(stack);
		server.tick();
		// Ticks before the use so the phone is in the inventory, and after it so the phone's
		// screen is open.
		server.client.useItem(InteractionHand.MAIN_HAND);
		server.tick();
		return server;
	}

	static void press(IntegratedServer server, String... labels) {
		for (String label : labels) {
			server.client.press(label);
			// One tick per label lets the screen opened by one press receive the next.
			server.tick();
		}
	}

	static String screen(IntegratedServer server) {
		// Returns none when no screen is open, and otherwise the screen's simple class name.
		return server.client.f_91080_ == null ? "none" : server.client.f_91080_.getClass().getSimpleName();
	}

	static List<String> frame(IntegratedServer server) {
		return server.client.render();
	}

	static CoptechModVariables.PlayerVariables vars(Entity player) {
		return player.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
