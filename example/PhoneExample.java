/*
 * Scripted run of the phone flow with no player at the keyboard. It loads the mods, starts an
 * integrated server and reuses its client and player, and gives the player a stack of the iron
 * custom phone. It then uses the phone, presses buttons by their labels and prints the screen
 * after each step, running one server tick after every action before it prints.
 */
import copper.technologies.pc.init.CoptechModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

// The host's part only: load the mod through the stand-in, start a server and client with one player, and click through the phone.
public class PhoneExample {
	public static void main(String[] args) throws Exception {
		ModLoader.loadMods();
		IntegratedServer server = IntegratedServer.start("Dev");
		Minecraft client = server.client;
		server.player.m_150109_().m_36054_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()));
		server.tick();
		client.useItem(InteractionHand.MAIN_HAND);
		server.tick();
		show(client);
		for (String button : new String[] { "Apps", "App Gallery" }) {
			client.press(button);
			server.tick();
			show(client);
		}
		client.press("XYZ Cloud");
		String last = "";
		// Stops once the open screen's class is CustomPhoneInstallDoneScreen, or after 100 ticks,
		// and prints a class name only when it changes.
		for (int tick = 0; !last.equals("CustomPhoneInstallDoneScreen") && tick < 100; tick++) {
			server.tick();
			String current = client.f_91080_.getClass().getSimpleName();
			if (!current.equals(last))
				System.out.println("tick " + tick + ": " + current);
			last = current;
		}
		show(client);
		for (String button : new String[] { "Ⓑ", "APP" }) {
			client.press(button);
			server.tick();
			show(client);
		}
	}

	private static void show(Minecraft client) {
		for (String line : client.render())
			System.out.println(line.startsWith("screen") ? "== " + line.substring(7) : "   " + line);
	}
}
