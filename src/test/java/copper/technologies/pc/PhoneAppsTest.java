/*
 * Drives the XYZ-Cloud and ShareLight phone apps through the client. It covers toggling saving,
 * recording the place of death, reporting the saved coordinates after a delay, and the phone's
 * m_5812_ result while ShareLight is on. Each scenario starts from useNewPhone with an iron custom
 * phone tagged with an app name. It reads state from the player variables on the server or client
 * side.
 */
package copper.technologies.pc;

import static copper.technologies.pc.TestHost.frame;
import static copper.technologies.pc.TestHost.press;
import static copper.technologies.pc.TestHost.screen;
import static copper.technologies.pc.TestHost.useNewPhone;
import static copper.technologies.pc.TestHost.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import copper.technologies.pc.init.CoptechModItems;

import java.util.List;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PhoneAppsTest {
	/**
	 * These are exact chat lines, colour codes included; TOLD is the report for the coordinates
	 * that xyzWithSavedCoordinates writes.
	 */
	private static final String SAVED = "§3✉§r XYZ-Cloud: You coordinates saved...";
	private static final String CONNECTING = "§3✉§r XYZ-Cloud: Please, wait. Connecting to XYZC-Server...";
	private static final String TOLD = "§3✉§r XYZ-Cloud: §311§r, §365§r, §3-4§r, It's you coordinates. Application turned off. Save day.";

	private static IntegratedServer openApp(String app) throws Exception {
		IntegratedServer server = useNewPhone(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON, app);
		press(server, "Apps", "APP");
		return server;
	}

	/**
	 * Turns saving on and fills in the death coordinates by hand, then syncs them, so a test can
	 * ask for a report without the player dying.
	 */
	private static IntegratedServer xyzWithSavedCoordinates() throws Exception {
		IntegratedServer server = openApp("xyz");
		press(server, "Save Toggle");
		vars(server.player).PlayerDeadX = 10.7;
		vars(server.player).PlayerDeadY = 65;
		vars(server.player).PlayerDeadZ = -4.2;
		vars(server.player).syncPlayerVariables(server.player);
		return server;
	}

	@Test
	void saveToggleFlipsXyzCloudOnBothSides() throws Exception {
		IntegratedServer server = openApp("xyz");
		assertEquals("CustomPhoneAppXYZCloudScreen", screen(server));
		assertTrue(frame(server).contains("text DISABLE"));
		press(server, "Save Toggle");
		assertTrue(vars(server.player).PlayerXYZenable);
		// The label is checked on the rendered frame, so the client must see the new value after
		// the press.
		assertTrue(frame(server).contains("text ENABLE") && !frame(server).contains("text DISABLE"), frame(server)::toString);
		press(server, "Save Toggle");
		assertFalse(vars(server.player).PlayerXYZenable);
		assertTrue(frame(server).contains("text DISABLE") && !frame(server).contains("text ENABLE"));
		press(server, "Ⓑ");
		assertEquals("CustomPhoneAppsMenuScreen", screen(server));
	}

	@Test
	void deathWithXyzCloudOnSavesWhereThePlayerDied() throws Exception {
		IntegratedServer server = openApp("xyz");
		press(server, "Save Toggle");
		server.player.teleport(server.m_129783_(), 10.7, 65, -4.2);
		server.player.m_6469_(DamageSource.f_19318_, 100);
		// Fourteen ticks after the death the client already holds 10.7, 65, -4.2, but the saved
		// message arrives only on the next tick.
		server.tick(14);
		assertEquals(List.of(10.7, 65.0, -4.2), List.of(vars(server.client.f_91074_).PlayerDeadX, vars(server.client.f_91074_).PlayerDeadY, vars(server.client.f_91074_).PlayerDeadZ));
		assertFalse(server.client.chat.contains(SAVED));
		server.tick();
		assertTrue(server.client.chat.contains(SAVED));
		// After respawning, a fresh phone tagged xyz is added and used to reach Get X-Y-Z again;
		// the app must still show ENABLE after the death.
		server.respawn();
		ItemStack phone = new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get());
		phone.m_41784_().m_128359_("app", "xyz");
		server.player.m_150109_().m_36054_(phone);
		server.tick();
		server.client.useItem(InteractionHand.MAIN_HAND);
		server.tick();
		press(server, "Apps", "APP", "Get X-Y-Z");
		assertTrue(frame(server).contains("text ENABLE"), frame(server)::toString);
		server.tick(44);
		// The report reads 11, 65, -4 for the stored 10.7, 65, -4.2, so the coordinates are shown
		// rounded to whole numbers.
		assertEquals(TOLD, server.client.chat.get(server.client.chat.size() - 1));

		server = openApp("xyz");
		press(server, "Save Toggle");
		// With Notification false the death is still recorded, at Y 64, but no saved message is
		// sent.
		vars(server.player).Notification = false;
		server.player.m_6469_(DamageSource.f_19318_, 100);
		server.tick(20);
		assertEquals(64, vars(server.player).PlayerDeadY);
		assertFalse(server.client.chat.contains(SAVED));

		// Without the toggle the death Y stays 0 and nothing is announced.
		server = openApp("xyz");
		server.player.m_6469_(DamageSource.f_19318_, 100);
		server.tick(20);
		assertEquals(0, vars(server.player).PlayerDeadY);
		assertFalse(server.client.chat.contains(SAVED));
	}

	@Test
	void getXyzTellsTheSavedCoordinatesAfterFortyFiveTicksAndTurnsTheAppOff() throws Exception {
		IntegratedServer server = xyzWithSavedCoordinates();
		press(server, "Get X-Y-Z");
		assertTrue(server.client.chat.contains(CONNECTING));
		// After the press, 43 ticks leave only the connecting line and the ENABLE label; the
		// report and the switch to DISABLE come on the following tick.
		server.tick(43);
		assertEquals(1, server.client.chat.size());
		assertTrue(frame(server).contains("text ENABLE"));
		server.tick();
		assertEquals(TOLD, server.client.chat.get(1));
		assertFalse(vars(server.player).PlayerXYZenable);
		assertTrue(frame(server).contains("text DISABLE"));

		server = xyzWithSavedCoordinates();
		// In the f_46429_ level the reopened app still shows ENABLE, but 50 ticks bring only the
		// connecting line and saving stays on.
		server.player.teleport(server.m_129880_(Level.f_46429_), 0.5, 64, 0.5);
		press(server, "Ⓑ", "APP");
		assertTrue(frame(server).contains("text ENABLE"), frame(server)::toString);
		press(server, "Get X-Y-Z");
		server.tick(50);
		assertEquals(List.of(CONNECTING), server.client.chat);
		assertTrue(vars(server.player).PlayerXYZenable);

		server = openApp("xyz");
		// With saving on but no coordinates filled in by hand, Get X-Y-Z sends no chat line at all
		// within 50 ticks, and saving stays on.
		press(server, "Save Toggle", "Get X-Y-Z");
		server.tick(50);
		assertTrue(server.client.chat.isEmpty());
		assertTrue(vars(server.player).PlayerXYZenable);
	}

	@Test
	void shareLightTurnsOnAndOffAndThePhoneGlintsOnlyWhileOnWithTheLightApp() throws Exception {
		IntegratedServer server = openApp("light");
		assertEquals("CustomPhoneAppShareLightScreen", screen(server));
		ItemStack phone = server.client.f_91074_.m_21205_();
		assertFalse(phone.m_41720_().m_5812_(phone));
		press(server, "Turn ON");
		assertTrue(vars(server.player).ShareLight);
		assertTrue(phone.m_41720_().m_5812_(phone));
		// A different phone tagged xyz returns false from m_5812_ while ShareLight is on, so the
		// result depends on the app tag as well as on ShareLight.
		ItemStack other = new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get());
		other.m_41784_().m_128359_("app", "xyz");
		assertFalse(other.m_41720_().m_5812_(other));
		press(server, "Turn OFF");
		assertFalse(vars(server.player).ShareLight);
		assertFalse(phone.m_41720_().m_5812_(phone));
	}
}
