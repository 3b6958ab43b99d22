// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		// Filled at construction here; Minecraft fills BY_BLOCK during registration.
		BY_BLOCK.put(block, this);
	}
}
