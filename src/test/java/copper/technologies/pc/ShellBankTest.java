/*
 * Checks ordering a bank card. order fills the player's slots, sets the notification flag and runs
 * ShellBankBuyCardProcedure directly. The cases then count items in the inventory, read the chat
 * and inspect the rendered screen. An order needs 20 gunpowder in the main hand. It then takes
 * those 20 and hands over one green card, and only with a turned-on phone, or a custom phone with
 * notifications on, does it post the bank's note and open the done screen. Otherwise the fail
 * screen opens and nothing is taken. The last case opens each site screen, checks that typed text
 * survives, and checks that every button sends its screen's message type.
 */
package copper.technologies.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import copper.technologies.pc.client.gui.ShellBankOrderCardDoneScreen;
import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;
import copper.technologies.pc.network.ShellBankOrderCardDoneButtonMessage;
import copper.technologies.pc.network.ShellBankOrderCardFailButtonMessage;
import copper.technologies.pc.network.ShellBankServiceButtonMessage;
import copper.technologies.pc.procedures.ShellBankBuyCardProcedure;
import copper.technologies.pc.world.inventory.ShellBankOrderCardDoneMenu;
import copper.technologies.pc.world.inventory.ShellBankOrderCardFailMenu;
import copper.technologies.pc.world.inventory.ShellBankServiceMenu;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.IContainerFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShellBankTest {
	/**
	 * The exact chat line the bank posts on success. The cases compare the chat with a list of
	 * this one line or with an empty list.
	 */
	private static final String NOTE = "§e✉§r mmm.shellbank.gold: Карта была доставлена вам на руки. Приятного использования и спасибо что пользуетесь нашим банком!";

	@BeforeAll
	static void load() throws Exception {
		ModLoader.loadMods();
	}

	/**
	 * Puts hand in slot 0, other in slot 5 and the optional phone in slot 8, so the phone never
	 * sits in the main hand. It runs the order at TestHost.POS and ticks once so the screen and
	 * chat settle.
	 */
	private static IntegratedServer order(ItemStack hand, ItemStack other, Item phone, boolean notification) throws Exception {
		IntegratedServer server = TestHost.start();
		Inventory inventory = server.player.m_150109_();
		inventory.m_6836_(0, hand);
		inventory.m_6836_(5, other);
		if (phone != null)
			inventory.m_6836_(8, new ItemStack(phone));
		// Set on the server copy before the procedure runs, which is when the flag is read for
		// custom phones.
		server.player.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).Notification = notification;
		ShellBankBuyCardProcedure.execute(server.m_129783_(), TestHost.POS.m_123341_(), TestHost.POS.m_123342_(), TestHost.POS.m_123343_(), server.player);
		server.tick();
		return server;
	}

	private static int count(IntegratedServer server, Item item) {
		// Counts matching items across the inventory range given by the player's menu, so the
		// stacks in slots 0, 5 and 8 are all included.
		return server.player.m_150109_().m_36022_(stack -> stack.m_41720_() == item, 0, server.player.f_36095_.m_39730_());
	}

	@Test
	void twentyGunpowderInHandBuyOneGreenCardWithTheBanksNoteAndTheDoneScreen() throws Exception {
		IntegratedServer server = order(new ItemStack(Items.f_42403_, 20), new ItemStack(Items.f_42403_, 10), CoptechModItems.ENOHPELET_TURNED_ON.get(), true);
		// 20 + 10 gunpowder minus the 20 in hand leaves 10; the extra stack in slot 5 is not
		// touched.
		assertEquals(10, count(server, Items.f_42403_));
		assertEquals(1, count(server, CoptechModItems.CARD_GREEN.get()));
		assertEquals(List.of(NOTE), server.client.chat);
		List<String> frame = server.client.render();
		assertTrue(frame.containsAll(List.of("screen ShellBankOrderCardDoneScreen", "text Операция прошла успешно!", "text Карта была доставлена вам на руки.", "editbox ")), frame.toString());
	}

	@Test
	void theNoteAndTheDoneScreenNeedATurnedOnPhoneOrACustomOneWithNotification() throws Exception {
		Item copper = CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get(), iron = CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get(), plain = CoptechModItems.ENOHPELET_TURNED_ON.get();
		// Each row is the phone, the notification flag, and whether the note and done screen are
		// expected. No phone gives neither, custom phones follow the flag, and the plain turned-on
		// phone gets both even with the flag off.
		Object[][] cases = { { null, true, false }, { copper, true, true }, { iron, true, true }, { copper, false, false }, { iron, false, false }, { plain, false, true } };
		for (Object[] c : cases) {
			IntegratedServer server = order(new ItemStack(Items.f_42403_, 64), ItemStack.f_41583_, (Item) c[0], (Boolean) c[1]);
			String name = c[0] + " " + c[1];
			// 64 in hand minus the cost of 20 leaves 44 in every row, because the purchase itself
			// does not depend on the phone.
			assertEquals(44, count(server, Items.f_42403_), name);
			assertEquals(1, count(server, CoptechModItems.CARD_GREEN.get()), name);
			boolean done = (Boolean) c[2];
			assertEquals(done ? List.of(NOTE) : List.of(), server.client.chat, name);
			assertTrue(done ? server.client.f_91080_ instanceof ShellBankOrderCardDoneScreen : server.client.f_91080_ == null, name);
		}
	}

	@Test
	void fewerThanTwentyGunpowderOrAnotherItemInHandOpenTheFailScreenAndTakeNothing() throws Exception {
		// Nineteen gunpowder is one short. Twenty red cards in hand fail even with 64 gunpowder in
		// slot 5, because only the held stack counts.
		ItemStack[][] cases = { { new ItemStack(Items.f_42403_, 19), ItemStack.f_41583_ }, { new ItemStack(CoptechModItems.CARD_RED.get(), 20), new ItemStack(Items.f_42403_, 64) } };
		for (ItemStack[] c : cases) {
			// Copies keep the case stacks unchanged, so their counts can be compared after the
			// order.
			IntegratedServer server = order(c[0].m_41777_(), c[1].m_41777_(), CoptechModItems.ENOHPELET_TURNED_ON.get(), true);
			assertSame(c[0].m_41720_(), server.player.m_21205_().m_41720_());
			assertEquals(c[0].m_41613_(), server.player.m_21205_().m_41613_());
			// The combined count of both items is unchanged, so nothing was taken from either
			// slot.
			assertEquals(c[0].m_41613_() + c[1].m_41613_(), count(server, c[0].m_41720_()) + count(server, c[1].m_41720_()));
			assertEquals(0, count(server, CoptechModItems.CARD_GREEN.get()));
			assertEquals(List.of(), server.client.chat);
			List<String> frame = server.client.render();
			assertTrue(frame.containsAll(List.of("screen ShellBankOrderCardFailScreen", "text Операция не выполнена!", "text Для заказа держите в руке 20 пороха.", "editbox ")), frame.toString());
		}
	}

	@Test
	void theSiteScreensShowTheirTextKeepTheTypedUrlAndSendEveryButtonToTheServer() throws Exception {
		IntegratedServer server = TestHost.start();
		Object[][] screens = { { (IContainerFactory<?>) ShellBankServiceMenu::new, "text Выберите действия с Аккаунтом", ShellBankServiceButtonMessage.class, 7 },
				{ (IContainerFactory<?>) ShellBankOrderCardDoneMenu::new, "text Операция прошла успешно!", ShellBankOrderCardDoneButtonMessage.class, 2 },
				{ (IContainerFactory<?>) ShellBankOrderCardFailMenu::new, "text Операция не выполнена!", ShellBankOrderCardFailButtonMessage.class, 2 } };
		for (Object[] s : screens) {
			TestHost.open(server, (IContainerFactory<?>) s[0]);
			Screen screen = server.client.f_91080_;
			AbstractContainerMenu menu = server.player.f_36096_;
			server.client.type("shellbank.gold");
			server.tick();
			List<String> frame = server.client.render();
			assertTrue(frame.containsAll(List.of("blit coptech:textures/screens/shellbank_site.png", "button Next", s[1], "editbox shellbank.gold")), frame.toString());
			// Passing null excludes no label, so every button on the screen is pressed.
			List<Object> sent = TestHost.pressEvery(server, null);
			// The expected message count per screen is seven for the service screen and two for
			// each result screen.
			assertEquals(s[3], sent.size());
			assertTrue(sent.stream().allMatch(((Class<?>) s[2])::isInstance), sent.toString());
			// After the presses the same screen and menu are still open, and the typed address
			// remains.
			assertSame(screen, server.client.f_91080_);
			assertSame(menu, server.player.f_36096_);
			assertTrue(server.client.render().contains("editbox shellbank.gold"));
		}
	}
}
