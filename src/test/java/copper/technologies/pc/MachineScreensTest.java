/*
 * Checks five machine screens built on the slotless menu classes. Each screen must open, draw its
 * texture and labels, and send a fixed number of button messages of one type without replacing the
 * screen or the menu. A second test checks that pressing Redstone on either red-app screen
 * switches to RedAppRedstoneScreen. Each test starts its own host through TestHost.start().
 */
package copper.technologies.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import copper.technologies.pc.client.gui.RedAppRedstoneScreen;
import copper.technologies.pc.network.KeyDuplicatorGUIButtonMessage;
import copper.technologies.pc.network.RedAppRedstoneButtonMessage;
import copper.technologies.pc.network.RedAppRedstoneGearButtonMessage;
import copper.technologies.pc.network.TurretGUIButtonMessage;
import copper.technologies.pc.network.WorkshopTableGUIButtonMessage;
import copper.technologies.pc.world.inventory.KeyDuplicatorGUIMenu;
import copper.technologies.pc.world.inventory.RedAppRedstoneGearMenu;
import copper.technologies.pc.world.inventory.RedAppRedstoneMenu;
import copper.technologies.pc.world.inventory.TurretGUIMenu;
import copper.technologies.pc.world.inventory.WorkshopTableGUIMenu;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.IContainerFactory;

import org.junit.jupiter.api.Test;

class MachineScreensTest {
	@Test
	void eachMachineScreenOpensShowsItselfAndSendsItsUnwiredButtonsToTheServerChangingNothing() throws Exception {
		IntegratedServer server = TestHost.start();
		// Each row holds four things: the menu factory, the render lines that must appear, the
		// class every sent message must have, and the expected number of messages. For example,
		// RedAppRedstoneMenu expects 7 messages, while each of the three single-button machines
		// expects 1.
		Object[][] screens = { { (IContainerFactory<?>) KeyDuplicatorGUIMenu::new, List.of("blit coptech:textures/screens/key_duplicator_gui.png", "button Duplicate"), KeyDuplicatorGUIButtonMessage.class, 1 },
				{ (IContainerFactory<?>) WorkshopTableGUIMenu::new, List.of("blit coptech:textures/screens/workshop_table_gui.png", "button CRAFT"), WorkshopTableGUIButtonMessage.class, 1 },
				{ (IContainerFactory<?>) TurretGUIMenu::new, List.of("blit coptech:textures/screens/turret_gui.png", "button CONNECT"), TurretGUIButtonMessage.class, 1 },
				{ (IContainerFactory<?>) RedAppRedstoneMenu::new, List.of("blit coptech:textures/screens/redstonemanager_gui.png", "blit coptech:textures/screens/redstone_icon_on.png", "button Red-Torch", "button To OFF", "text REDSTONE:"), RedAppRedstoneButtonMessage.class, 7 },
				{ (IContainerFactory<?>) RedAppRedstoneGearMenu::new, List.of("blit coptech:textures/screens/redstonemanager_gui.png", "blit coptech:textures/screens/gear_icon_on.png", "button Command", "button Turn OFF", "text Gear Block control panel"), RedAppRedstoneGearButtonMessage.class, 5 } };
		for (Object[] s : screens) {
			TestHost.open(server, (IContainerFactory<?>) s[0]);
			Screen screen = server.client.f_91080_;
			AbstractContainerMenu menu = server.player.f_36096_;
			List<String> frame = server.client.render();
			// The frame must contain every expected line and no line ending in "(missing)"; the
			// frame itself is printed as the failure message.
			assertTrue(frame.containsAll((List<?>) s[1]) && frame.stream().noneMatch(line -> line.endsWith("(missing)")), frame.toString());
			List<Object> sent = TestHost.pressEvery(server, "Redstone");
			// The count check and the class check below together fail on a missing message, an
			// extra message or a message of another type.
			assertEquals(s[3], sent.size());
			assertTrue(sent.stream().allMatch(((Class<?>) s[2])::isInstance), sent.toString());
			// The same screen object, the same menu object and an empty chat show that the presses
			// left the visible state unchanged.
			assertSame(screen, server.client.f_91080_);
			assertSame(menu, server.player.f_36096_);
			assertEquals(List.of(), server.client.chat);
		}
	}

	@Test
	void redstoneOnEitherRedAppScreenOpensRedAppRedstone() throws Exception {
		IntegratedServer server = TestHost.start();
		// Both red-app menus must lead to the same target, so the loop runs identical checks for
		// each of them.
		for (IContainerFactory<?> menu : List.<IContainerFactory<?>>of(RedAppRedstoneGearMenu::new, RedAppRedstoneMenu::new)) {
			TestHost.open(server, menu);
			Screen screen = server.client.f_91080_;
			server.client.press("Redstone");
			// Only one tick is allowed between the press and the checks, so the switch must
			// complete within that tick.
			server.tick();
			assertTrue(server.client.f_91080_ instanceof RedAppRedstoneScreen);
			assertNotSame(screen, server.client.f_91080_);
			assertTrue(server.player.f_36096_ instanceof RedAppRedstoneMenu);
			// The f_38840_ value of the server player's menu must equal that of the screen's menu,
			// which ties the new screen to the server-side menu.
			assertEquals(server.player.f_36096_.f_38840_, ((RedAppRedstoneScreen) server.client.f_91080_).getMenu().f_38840_);
		}
	}
}
