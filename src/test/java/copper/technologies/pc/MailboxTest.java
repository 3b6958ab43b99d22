/*
 * Follows pending mail through a mailbox. A value set in the player's variables stays put until
 * the mailbox menu is opened; it then appears as an item, the variable resets to "null", and the
 * item lands in the inventory when the screen is closed. A "letter" value is cleared without
 * showing any item.
 */
package copper.technologies.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.world.inventory.MailboxStandartinterfaceMenu;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.server.IntegratedServer;

import org.junit.jupiter.api.Test;

class MailboxTest {
	@Test
	void pendingMailWaitsForTheMailboxArrivesInItsSlotAndClosingGivesTheParcel() throws Exception {
		IntegratedServer server = TestHost.start();
		TestHost.vars(server.player).mail = "gold";
		// Five ticks without the mailbox open must leave the mail value untouched.
		server.tick(5);
		assertEquals("gold", TestHost.vars(server.player).mail);

		TestHost.open(server, MailboxStandartinterfaceMenu::new);
		server.tick();
		List<String> frame = TestHost.frame(server);
		assertTrue(frame.contains("item coptech:package_gold 1") && frame.stream().noneMatch(line -> line.endsWith("(missing)")), frame.toString());
		assertEquals("null", TestHost.vars(server.player).mail);

		// Key code 256 is sent to the open screen, and two ticks later no screen may be open.
		server.client.f_91080_.m_7933_(256, 0, 0);
		server.tick(2);
		assertEquals("none", TestHost.screen(server));
		// Sums the gold package counts across slots 0 to 35; the total must be exactly 1.
		assertEquals(1, IntStream.range(0, 36).filter(slot -> server.player.m_150109_().m_8020_(slot).m_41720_() == CoptechModItems.PACKAGE_GOLD.get()).map(slot -> server.player.m_150109_().m_8020_(slot).m_41613_()).sum());

		TestHost.vars(server.player).mail = "letter";
		TestHost.open(server, MailboxStandartinterfaceMenu::new);
		server.tick();
		assertTrue(server.player.f_36096_.f_38839_.get(0).getItem().m_41619_());
		// Slot 0 is empty and no item line is drawn, yet the variable below is still reset.
		assertTrue(TestHost.frame(server).stream().noneMatch(line -> line.startsWith("item ")));
		assertEquals("null", TestHost.vars(server.player).mail);
	}
}
