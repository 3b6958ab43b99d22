/*
 * Drives a custom phone item through the test host. Each case gives the player a fresh phone and
 * opens it with a main-hand use. It then presses button labels and compares the open screen's
 * class name, or the rendered frame lines, with the expected text and textures. Every press and
 * world change is followed by a tick, because screen and frame show a change only after the server
 * has ticked. The cases cover the desktop clock and back navigation, the information page, the
 * frame texture for each held phone, routing by app tag, and the bank apps' greeting.
 */
package copper.technologies.pc;

import static copper.technologies.pc.TestHost.frame;
import static copper.technologies.pc.TestHost.press;
import static copper.technologies.pc.TestHost.screen;
import static copper.technologies.pc.TestHost.useNewPhone;
import static copper.technologies.pc.TestHost.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import copper.technologies.pc.init.CoptechModItems;
import java.util.List;
import java.util.Map;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class PhoneTest {
	@Test
	void usingThePhoneOpensTheDesktopAndItsButtonsNavigate() throws Exception {
		IntegratedServer server = useNewPhone(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON, null);
		assertEquals("CustomPhoneDesktopScreen", screen(server));
		// The expected clock strings fit 1000 ticks an hour starting at 06:00. Day time 0 shows
		// 06:00, and 7500 shows 6 + 7.5 hours, which is 13:30.
		server.m_129783_().setDayTime(0);
		server.tick();
		assertTrue(frame(server).contains("text 06:00"), frame(server)::toString);
		server.m_129783_().setDayTime(7500);
		server.tick();
		assertTrue(frame(server).contains("text 13:30"), frame(server)::toString);
		press(server, "Apps");
		assertEquals("CustomPhoneAppsMenuScreen", screen(server));
		// Ⓑ on the apps menu returns to the desktop, where Information is then pressed.
		press(server, "Ⓑ", "Information");
		assertEquals("CustomPhoneInformationScreen", screen(server));
		press(server, "Ⓑ");
		assertEquals("CustomPhoneDesktopScreen", screen(server));
		// Ⓑ on the desktop closes the phone, so no screen remains and the player's two menu fields
		// hold one object.
		press(server, "Ⓑ");
		assertEquals("none", screen(server));
		assertSame(server.player.f_36095_, server.player.f_36096_);
	}

	@Test
	void informationShowsWhereThePhoneWasOpenedAndTheWeather() throws Exception {
		IntegratedServer server = useNewPhone(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON, null);
		server.player.teleport(server.m_129783_(), -3.5, 70, 12.2);
		server.m_129783_().setWeather(true, false);
		server.tick();
		// Using the phone again after the teleport makes the page report the new spot. The
		// expected x -4 and z 12, from -3.5 and 12.2, fit rounding down.
		server.client.useItem(InteractionHand.MAIN_HAND);
		server.tick();
		press(server, "Information");
		assertTrue(frame(server).containsAll(List.of("text x: -4", "text y: 70", "text z: 12", "text Rain")), frame(server)::toString);
		// The open page follows weather changes after one tick. Rain alone gives Rain, rain plus
		// thunder gives Thunder, and neither gives Clear.
		server.m_129783_().setWeather(true, true);
		server.tick();
		assertTrue(frame(server).contains("text Thunder"), frame(server)::toString);
		server.m_129783_().setWeather(false, false);
		server.tick();
		assertTrue(frame(server).contains("text Clear"), frame(server)::toString);
		press(server, "Application");
		assertEquals("CustomPhoneAppsMenuScreen", screen(server));
	}

	@Test
	void thePhoneFrameFollowsThePhoneInEitherHand() throws Exception {
		IntegratedServer server = useNewPhone(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON, null);
		assertTrue(frame(server).contains("blit coptech:textures/screens/barrier_phone_copper.png"));
		assertFalse(frame(server).contains("blit coptech:textures/screens/barrier_phone_iron.png"));
		Inventory inventory = server.player.m_150109_();
		inventory.m_6836_(Inventory.OFFHAND_SLOT, inventory.m_8020_(0));
		inventory.m_6836_(0, new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()));
		server.tick();
		assertTrue(frame(server).containsAll(List.of("blit coptech:textures/screens/barrier_phone_copper.png", "blit coptech:textures/screens/barrier_phone_iron.png")));
		inventory.m_6836_(0, ItemStack.f_41583_);
		server.tick();
		assertFalse(frame(server).contains("blit coptech:textures/screens/barrier_phone_iron.png"));
		assertTrue(frame(server).contains("blit coptech:textures/screens/barrier_phone_copper.png"));
	}

	@Test
	void theAppsMenuNamesTheInstalledAppAndAppOpensIt() throws Exception {
		IntegratedServer server = useNewPhone(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON, null);
		press(server, "Apps");
		// With no app tag the menu reads No install, and APP leaves the menu open.
		assertTrue(frame(server).contains("text No install"));
		press(server, "APP");
		assertEquals("CustomPhoneAppsMenuScreen", screen(server));
		press(server, "App Gallery");
		assertEquals("CustomPhoneAppGallaryScreen", screen(server));
		press(server, "Ⓑ");
		Map<String, List<String>> apps = Map.of("xyz", List.of("XYZ Cloud", "xyz_cloud", "CustomPhoneAppXYZCloudScreen"), "light",
				List.of("ShareLight", "sharelight", "CustomPhoneAppShareLightScreen"), "metallbank", List.of("Metallbank", "metallbank_icon", "CustomPhoneAppMetallbankScreen"),
				"shellbank", List.of("Shellbank", "shellbank_icon", "CustomPhoneAppShellbankScreen"), "rwave", List.of("Radio Wave", "radiowave", "CustomPhoneDesktopScreen"));
		for (Map.Entry<String, List<String>> app : apps.entrySet()) {
			// Writes the map key as the held phone's app tag, as useNewPhone does; the menu picks
			// it up after a tick.
			server.player.m_21205_().m_41784_().m_128359_("app", app.getKey());
			server.tick();
			List<String> menu = frame(server);
			assertTrue(menu.contains("text " + app.getValue().get(0)) && !menu.contains("text No install"), menu::toString);
			assertTrue(menu.contains("blit coptech:textures/screens/" + app.getValue().get(1) + ".png"), menu::toString);
			press(server, "APP");
			assertEquals(app.getValue().get(2), screen(server), app.getKey());
			// APP for rwave lands on the desktop, so Apps, not Ⓑ, leads back to the menu.
			press(server, app.getKey().equals("rwave") ? "Apps" : "Ⓑ");
		}
	}

	@Test
	void theBankAppsGreetThePlayerWithTheirBalance() throws Exception {
		for (String app : List.of("shellbank", "metallbank")) {
			IntegratedServer server = useNewPhone(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON, app);
			// Both bank apps read this one balance, and 150.7 is expected as the text 150. Dev is
			// the name TestHost.start passes.
			vars(server.player).ShellbankBalance = 150.7;
			server.rejoin();
			server.tick();
			server.client.useItem(InteractionHand.MAIN_HAND);
			server.tick();
			press(server, "Apps", "APP");
			List<String> shown = frame(server);
			assertTrue(shown.containsAll(List.of("text Доброго дня,", "text Dev", "text Ваш баланс:", "text 150")), shown::toString);
			press(server, "Ⓑ");
			assertEquals("CustomPhoneAppsMenuScreen", screen(server));
		}
	}
}
