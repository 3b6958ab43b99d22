/*
 * Declares the mod's items in a deferred register that CoptechMod attaches to the mod event bus.
 * Most are plain Item objects with a null argument to m_41491_, while the two phones use their own
 * item classes. The private block helper makes a BlockItem whose registry path is taken from the
 * block, so the item and block ids match. Every supplier runs only when Forge fires registration,
 * so nothing here is built when the class loads.
 */
package copper.technologies.pc.init;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.item.EnohpeletCopperCustomOnItem;
import copper.technologies.pc.item.EnohpeletIronCustomOnItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CoptechModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, CoptechMod.MODID);
	public static final RegistryObject<Item> BLACK_IRON_BARS_SHARD = REGISTRY.register("black_iron_bars_shard", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> BLACK_IRON_SKULL = REGISTRY.register("black_iron_skull", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> CARD_GREEN = REGISTRY.register("card_green", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> CARD_RED = REGISTRY.register("card_red", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> ENOHPELET_TURNED_ON = REGISTRY.register("enohpelet_turned_on", () -> new Item(new Item.Properties().m_41491_(null)));
	/**
	 * Supplies EnohpeletIronCustomOnItem, the stack that the example run gives the player and that
	 * PhoneBarrierIronProcedure checks for in either hand.
	 */
	public static final RegistryObject<Item> ENOHPELET_IRON_CUSTOM_ON = REGISTRY.register("enohpelet_iron_custom_on", () -> new EnohpeletIronCustomOnItem());
	public static final RegistryObject<Item> ENOHPELET_COPPER_CUSTOM_ON = REGISTRY.register("enohpelet_copper_custom_on", () -> new EnohpeletCopperCustomOnItem());
	public static final RegistryObject<Item> EXPERIENCE_BOTTLE_LEVEL_1 = REGISTRY.register("experience_bottle_level_1", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> EXPERIENCE_BOTTLE_LEVEL_5 = REGISTRY.register("experience_bottle_level_5", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> EXPERIENCE_BOTTLE_LEVEL_10 = REGISTRY.register("experience_bottle_level_10", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> EXPERIENCE_BOTTLE_LEVEL_30 = REGISTRY.register("experience_bottle_level_30", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_BREAD = REGISTRY.register("package_bread", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_BUCKET = REGISTRY.register("package_bucket", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_CANDLE = REGISTRY.register("package_candle", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_CLOCK = REGISTRY.register("package_clock", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_COMPASS = REGISTRY.register("package_compass", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_COPPER = REGISTRY.register("package_copper", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_GOLD = REGISTRY.register("package_gold", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_NAUTILUS = REGISTRY.register("package_nautilus", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_PEARL = REGISTRY.register("package_pearl", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_REDSTONE = REGISTRY.register("package_redstone", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_SLIME = REGISTRY.register("package_slime", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> PACKAGE_SPYGLASS = REGISTRY.register("package_spyglass", () -> new Item(new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> TURRET_MODULE_HEALTHER = REGISTRY.register("turret_module_healther", () -> new Item(new Item.Properties().m_41491_(null)));
	/**
	 * Passes a null tab, in line with the null given to m_41491_ for the plain items above.
	 */
	public static final RegistryObject<Item> BANKOMAT_OFF = block(CoptechModBlocks.BANKOMAT_OFF, null);

	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		// block.get() sits inside the supplier, so the block is looked up at item registration
		// rather than at class load; block.getId() is read right away to name the item, so it must
		// be called with an already registered RegistryObject.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
