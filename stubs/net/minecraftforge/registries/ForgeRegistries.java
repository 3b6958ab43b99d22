// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>();

	static {
		// This is the only vanilla sound present; other vanilla entries are absent.
		ResourceLocation stonecutter = new ResourceLocation("ui.stonecutter.take_result");
		SOUND_EVENTS.register(stonecutter, new SoundEvent(stonecutter));
	}
}
