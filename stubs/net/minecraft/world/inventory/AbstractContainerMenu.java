// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	public final int f_38840_;
	private final MenuType<?> menuType;
	public BiConsumer<Integer, ItemStack> synchronizer;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	public abstract boolean m_6875_(Player player);

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	public void m_6877_(Player player) {
	}

	public void m_38946_() {
		// Sends every slot each call; Minecraft sends only slots changed since the last broadcast.
		for (int i = 0; i < f_38839_.size() && synchronizer != null; i++)
			synchronizer.accept(i, f_38839_.get(i).getItem().m_41777_());
	}
}
