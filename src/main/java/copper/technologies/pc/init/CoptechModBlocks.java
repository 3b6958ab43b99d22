/*
 * Declares the mod's blocks in a deferred register that CoptechMod attaches to the mod event bus.
 * Each of the five blocks is built lazily by its supplier with the same material and the same 5f
 * setting, and is reachable through its RegistryObject once registration has run.
 */
package copper.technologies.pc.init;

import copper.technologies.pc.CoptechMod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CoptechModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, CoptechMod.MODID);
	/**
	 * Only this block gets an item form through CoptechModItems.block, because the items file
	 * makes no other calls to that helper.
	 */
	public static final RegistryObject<Block> BANKOMAT_OFF = REGISTRY.register("bankomat_off", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(5f)));
	public static final RegistryObject<Block> NO_SKULL_SPAWNER = REGISTRY.register("no_skull_spawner", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(5f)));
	public static final RegistryObject<Block> SKULL_SPAWNER = REGISTRY.register("skull_spawner", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(5f)));
	public static final RegistryObject<Block> BLACK_IRON_BARS = REGISTRY.register("black_iron_bars", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(5f)));
	public static final RegistryObject<Block> BLACK_IRON_SKULL_BARS = REGISTRY.register("black_iron_skull_bars", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(5f)));
}
