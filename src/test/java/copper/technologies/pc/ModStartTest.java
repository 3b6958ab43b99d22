/*
 * Loads the mod and checks how many entries it adds to four registries. It then opens every
 * registered menu type on a dev server. For each type, the screen that appears must belong to the
 * same type and must draw at least one texture with nothing missing.
 */
package copper.technologies.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import copper.technologies.pc.init.CoptechModItems;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class ModStartTest {
	/**
	 * Counts only the keys whose m_135827_ value is "coptech", leaving out entries registered by
	 * anything else.
	 */
	private static long count(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals("coptech")).count();
	}

	@Test
	void loadingFillsTheRegistriesAndEveryMenuOpensItsScreen() throws Exception {
		ModLoader.loadMods();
		// These exact totals break whenever an item, block, sound or menu is added or removed.
		assertEquals(25, count(ForgeRegistries.ITEMS));
		assertEquals(5, count(ForgeRegistries.BLOCKS));
		assertEquals(2, count(ForgeRegistries.SOUND_EVENTS));
		assertEquals(28, count(ForgeRegistries.MENU_TYPES));
		assertSame(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("coptech:enohpelet_iron_custom_on")));

		IntegratedServer server = IntegratedServer.start("Dev");
		BlockPos pos = new BlockPos(1, 70, 3);
		// The loop covers every key in the menu registry, not only the coptech ones, so every type
		// listed there must open a screen.
		for (ResourceLocation id : ForgeRegistries.MENU_TYPES.getKeys()) {
			MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(id);
			NetworkHooks.openScreen(server.player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_(id.toString());
				}

				@Override
				public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
					// The buffer carries pos, so menus built here take the non-null branch of
					// their constructors and get x, y, z of 1, 70, 3.
					return type.create(containerId, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
			server.tick();
			// The cast fails the test if the current screen after one tick is not a container
			// screen.
			AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) server.client.f_91080_;
			assertSame(type, screen.getMenu().getType(), id.toString());
			List<String> frame = server.client.render();
			assertTrue(frame.stream().anyMatch(line -> line.startsWith("blit ")) && frame.stream().noneMatch(line -> line.endsWith("(missing)")), frame.toString());
		}
	}
}
