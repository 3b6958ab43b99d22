// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack item;
	private int pickupDelay;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		// No random motion is given here, unlike Minecraft.
		super(level);
		setPos(x, y, z);
		this.item = item;
	}

	public void m_32010_(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	public ItemStack getItem() {
		return item;
	}

	public int pickupDelay() {
		return pickupDelay;
	}
}
