package copper.technologies.pc;

import copper.technologies.pc.network.CoptechModVariables;

import java.util.List;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

class PhoneHost {
	static IntegratedServer start() throws Exception {
		ModLoader.loadMods();
		return IntegratedServer.start("Dev");
	}

	static IntegratedServer useNewPhone(RegistryObject<Item> phone, String app) throws Exception {
		IntegratedServer server = start();
		ItemStack stack = new ItemStack(phone.get());
		if (app != null)
			stack.m_41784_().m_128359_("app", app);
		server.player.m_150109_().m_36054_(stack);
		server.tick();
		server.client.useItem(InteractionHand.MAIN_HAND);
		server.tick();
		return server;
	}

	static void press(IntegratedServer server, String... labels) {
		for (String label : labels) {
			server.client.press(label);
			server.tick();
		}
	}

	static String screen(IntegratedServer server) {
		return server.client.f_91080_ == null ? "none" : server.client.f_91080_.getClass().getSimpleName();
	}

	static List<String> frame(IntegratedServer server) {
		return server.client.render();
	}

	static CoptechModVariables.PlayerVariables vars(Entity player) {
		return player.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
