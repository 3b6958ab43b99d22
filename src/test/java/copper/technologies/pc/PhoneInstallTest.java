/*
 * Installs apps from the App Gallery and records which screen shows on which tick. It checks the
 * success timeline, the "app" tag written to the held phone, and which hand wins when both hands
 * hold a phone. It also checks the failures for a phone not in hand, a low position and the
 * f_46429_ level; SatelliteOn in the map variables lifts the last of these.
 */
package copper.technologies.pc;

import static copper.technologies.pc.TestHost.press;
import static copper.technologies.pc.TestHost.screen;
import static copper.technologies.pc.TestHost.useNewPhone;
import static copper.technologies.pc.TestHost.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PhoneInstallTest {
	/**
	 * Each entry pairs the tick on which a screen first appeared with its name, in the form
	 * install records; the done screen arrives on tick 35.
	 */
	private static final List<String> SCREENS = List.of("3 CustomPhoneInstall1Screen", "6 CustomPhoneInstall2Screen", "8 CustomPhoneInstall3Screen",
			"9 CustomPhoneInstall4Screen", "10 CustomPhoneInstall5Screen", "11 CustomPhoneInstall6Screen", "14 CustomPhoneInstall7Screen", "19 CustomPhoneInstall8Screen",
			"33 CustomPhoneInstall9Screen", "35 CustomPhoneInstallDoneScreen");

	private static IntegratedServer atGallery() throws Exception {
		IntegratedServer server = useNewPhone(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON, null);
		press(server, "Apps", "App Gallery");
		return server;
	}

	/**
	 * Presses the app button, then ticks up to the given count. It adds "tick name" only when the
	 * screen name differs from the one seen after the previous tick, so a screen that stays up for
	 * many ticks is listed once.
	 */
	private static List<String> install(IntegratedServer server, String app, int ticks) {
		server.client.press(app);
		List<String> shown = new ArrayList<>();
		String last = screen(server);
		for (int tick = 1; tick <= ticks; tick++) {
			server.tick();
			if (!screen(server).equals(last))
				shown.add(tick + " " + screen(server));
			last = screen(server);
		}
		return shown;
	}

	private static String app(ItemStack stack) {
		// Reads the "app" string from the stack's m_41784_ tag; in these tests an untagged phone
		// yields the empty string.
		return stack.m_41784_().m_128461_("app");
	}

	@Test
	void installingXyzCloudRunsScreensOneToNineThenDoneAndTagsThePhone() throws Exception {
		IntegratedServer server = atGallery();
		assertEquals(SCREENS, install(server, "XYZ Cloud", 60));
		assertEquals("xyz", app(server.player.m_21205_()));
		// Both the server copy and the client copy of the main-hand stack must carry the tag.
		assertEquals("xyz", app(server.client.f_91074_.m_21205_()));
		press(server, "Ⓑ");
		assertTrue(server.client.render().contains("text XYZ Cloud"));
	}

	@Test
	void installingShareLightTagsThePhoneAndTurnsShareLightOff() throws Exception {
		IntegratedServer server = atGallery();
		vars(server.player).ShareLight = true;
		vars(server.player).syncPlayerVariables(server.player);
		assertEquals(SCREENS, install(server, "ShareLight", 60));
		assertEquals("light", app(server.player.m_21205_()));
		assertFalse(vars(server.player).ShareLight);
		assertFalse(vars(server.client.f_91074_).ShareLight);
	}

	@Test
	void theTagGoesOnTheHandHoldingTheCustomPhoneMainHandFirst() throws Exception {
		IntegratedServer server = atGallery();
		Inventory inventory = server.player.m_150109_();
		// Moves the phone from slot 0 into the offhand, so only the offhand holds a custom phone.
		inventory.m_6836_(Inventory.OFFHAND_SLOT, inventory.m_8020_(0));
		inventory.m_6836_(0, ItemStack.f_41583_);
		install(server, "XYZ Cloud", 60);
		assertEquals("xyz", app(inventory.m_8020_(Inventory.OFFHAND_SLOT)));
		assertEquals("CustomPhoneInstallDoneScreen", screen(server));

		server = atGallery();
		inventory = server.player.m_150109_();
		// With custom phones in both hands, the main hand gets the tag and the copper phone in the
		// offhand stays untagged.
		inventory.m_6836_(Inventory.OFFHAND_SLOT, new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()));
		install(server, "ShareLight", 60);
		assertEquals("light", app(inventory.m_8020_(0)));
		assertEquals("", app(inventory.m_8020_(Inventory.OFFHAND_SLOT)));
	}

	@Test
	void theInstallFailsWithoutAPhoneInHandOrBelowYTenOrInTheNetherWithoutTheSatellite() throws Exception {
		IntegratedServer server = atGallery();
		Inventory inventory = server.player.m_150109_();
		// With the phone only in slot 5 and slot 0 emptied, the install runs until the failed
		// screen on tick 53 and leaves that phone untagged.
		inventory.m_6836_(5, inventory.m_8020_(0));
		inventory.m_6836_(0, ItemStack.f_41583_);
		List<String> shown = install(server, "XYZ Cloud", 60);
		assertEquals("53 CustomPhoneInstallFailedScreen", shown.get(shown.size() - 1));
		assertEquals("", app(inventory.m_8020_(5)));

		server = atGallery();
		server.player.teleport(server.m_129783_(), 0.5, 9, 0.5);
		// At Y 9 the failed screen replaces the gallery on the very first tick, before any install
		// screen appears.
		assertEquals(List.of("1 CustomPhoneInstallFailedScreen"), install(server, "XYZ Cloud", 60));

		server = atGallery();
		server.player.teleport(server.m_129880_(Level.f_46429_), 0.5, 64, 0.5);
		// In the f_46429_ level the timeline differs from the normal one: screen 1 on tick 1,
		// screen 2 on tick 40, then failure on tick 50, which is why 80 ticks are allowed.
		assertEquals(List.of("1 CustomPhoneInstall1Screen", "40 CustomPhoneInstall2Screen", "50 CustomPhoneInstallFailedScreen"), install(server, "ShareLight", 80));
		assertEquals("", app(server.player.m_21205_()));
		press(server, "Ⓑ");
		assertEquals("CustomPhoneAppsMenuScreen", screen(server));
	}

	@Test
	void theSatelliteLetsTheInstallSucceedInTheNether() throws Exception {
		IntegratedServer server = atGallery();
		server.player.teleport(server.m_129880_(Level.f_46429_), 0.5, 64, 0.5);
		// Setting SatelliteOn in the map variables of the m_129783_ level makes the same teleport
		// produce the normal timeline and the tag.
		CoptechModVariables.MapVariables.get(server.m_129783_()).SatelliteOn = true;
		assertEquals(SCREENS, install(server, "XYZ Cloud", 60));
		assertEquals("xyz", app(server.player.m_21205_()));
	}
}
