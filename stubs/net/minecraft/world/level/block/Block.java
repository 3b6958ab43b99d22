// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	private static final List<BlockState> STATES = new ArrayList<>();
	private final BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		this.defaultState = new BlockState(this);
		STATES.add(defaultState);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public static int m_49956_(BlockState state) {
		// The id here is the block's construction order, with one state per block, not the game's
		// state registry id.
		return STATES.indexOf(state);
	}

	@Override
	public Item m_5456_() {
		return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
	}
}
