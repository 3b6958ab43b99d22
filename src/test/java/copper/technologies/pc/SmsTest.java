/*
 * Checks SMS delivery. send writes a text into the world map variables, syncs them, ticks, and
 * returns only the chat lines added in the meantime. A delivered SMS resets SMS and smsuser to the
 * string "null" on both the server and client copies. An undelivered one stays in place and
 * arrives on a later tick, once the player can receive it. Receiving needs a turned-on phone, or a
 * custom phone with Notification on, and the player must be outside the other level.
 */
package copper.technologies.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;

import java.util.List;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmsTest {
	private IntegratedServer server;
	private CoptechModVariables.MapVariables map;

	@BeforeEach
	void start() throws Exception {
		server = TestHost.start();
		map = CoptechModVariables.MapVariables.get(server.m_129783_());
	}

	private List<String> send(String sms, int ticks) {
		// Takes the chat size before sending, so earlier messages are left out of the result.
		int seen = server.client.chat.size();
		map.SMS = sms;
		map.syncData(server.m_129783_());
		server.tick(ticks);
		return List.copyOf(server.client.chat.subList(seen, server.client.chat.size()));
	}

	@Test
	void everyKindReachesATurnedOnPhoneOnceAndIsReset() {
		server.player.m_150109_().m_36054_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()));
		// Each kind has its own format. xyz gives coordinates with stars, help and sos are
		// prefixed with smsuser, and any other text arrives as three lines.
		assertEquals(List.of("\u00A73\u2709\u00A7r X= * Y= * Z= *."), send("xyz", 3));
		map.smsuser = "Alex";
		assertEquals(List.of("\u00A73\u2709\u00A7r Alex: Please, help"), send("help", 3));
		assertEquals(List.of("\u00A73\u2709\u00A7r Alex: X= * Y= * Z= * - SOS!"), send("sos", 3));
		assertEquals(List.of("\u00A73\u2709\u00A7r SMS: ", "Alex", "meet at the well"), send("meet at the well", 3));
		assertEquals("null", map.SMS);
		assertEquals("null", map.smsuser);
		assertEquals("null", CoptechModVariables.MapVariables.get(server.client.f_91073_).SMS);
		assertEquals("null", CoptechModVariables.MapVariables.get(server.client.f_91073_).smsuser);
	}

	@Test
	void customPhonesReceiveOnlyWithNotificationOnAndNoPhoneNothing() {
		map.smsuser = "Alex";
		// With no phone nothing arrives and the text stays; here it is read from the client copy
		// after the sync.
		assertEquals(List.of(), send("help", 3));
		assertEquals("help", CoptechModVariables.MapVariables.get(server.client.f_91073_).SMS);
		CoptechModVariables.PlayerVariables vars = server.player.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		for (ItemStack phone : List.of(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()), new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()))) {
			server.player.m_150109_().m_6836_(0, phone);
			// Notification is changed on the server copy without a sync, and it still decides
			// delivery.
			vars.Notification = false;
			assertEquals(List.of(), send("help", 3));
			vars.Notification = true;
			assertEquals(List.of("\u00A73\u2709\u00A7r Alex: Please, help"), send("help", 3));
			assertEquals("null", map.SMS);
		}
	}

	@Test
	void nothingArrivesInTheNetherAndTheSmsWaits() {
		server.player.m_150109_().m_36054_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()));
		server.player.teleport(server.m_129880_(Level.f_46429_), 0.5, 64, 0.5);
		assertEquals(List.of(), send("sos", 5));
		assertEquals("sos", map.SMS);
		server.player.teleport(server.m_129783_(), 0.5, 64, 0.5);
		server.tick();
		assertEquals("null", map.SMS);
	}

	@Test
	void theLuckyMessageComesAtDayTime256WithLuckySms() {
		server.player.m_150109_().m_36054_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()));
		map.lucky = "code 7";
		server.m_129783_().setDayTime(254);
		assertEquals(List.of(), send("null", 3));
		map.LuckySMS = true;
		server.m_129783_().setDayTime(253);
		assertEquals(List.of(), send("null", 2));
		// Day time 253 plus two ticks stays below 256, so nothing is sent; the next two ticks
		// reach it, and the lucky line carries map.lucky. The first block, with LuckySMS off,
		// passes 256 without any message.
		assertEquals(List.of("\u00A7e\u2709\u00A7r httr://mmm.lucky.craft:", "code 7"), send("null", 2));
	}
}
