// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
	private final CraftingContainer craftSlots = new CraftingContainer(2, 2);

	public InventoryMenu() {
		super(null, 0);
	}

	public CraftingContainer m_39730_() {
		return craftSlots;
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}
}
