// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	private static final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void m_96206_(MenuType<? extends M> type, MenuScreens.ScreenConstructor<M, U> constructor) {
		// A second registration for the same type replaces the first here; Minecraft throws on
		// duplicates.
		SCREENS.put(type, constructor);
	}

	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> MenuScreens.ScreenConstructor<M, ?> getConstructor(MenuType<M> type) {
		return (MenuScreens.ScreenConstructor<M, ?>) SCREENS.get(type);
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, Inventory inventory, Component title);
	}
}
