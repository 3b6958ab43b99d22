// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_60939_(Material.AIR));
	public static final Block f_50085_ = new Block(BlockBehaviour.Properties.m_60939_(Material.STONE).m_60978_(5));
	public static final Block f_50183_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(5));
}
