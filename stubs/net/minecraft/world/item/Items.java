// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = new BlockItem(Blocks.f_50016_, new Item.Properties());
	public static final Item f_42403_ = new Item(new Item.Properties());
	public static final Item IRON_BARS = new BlockItem(Blocks.f_50183_, new Item.Properties());
}
