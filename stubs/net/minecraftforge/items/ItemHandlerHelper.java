// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		ItemStack remainder = stack.m_41777_();
		// No pickup sound is played here, unlike Forge's helper.
		if (!player.m_150109_().m_36054_(remainder) && !player.f_19853_.m_5776_()) {
			ItemEntity item = new ItemEntity(player.f_19853_, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), remainder);
			item.m_32010_(40);
			player.f_19853_.m_7967_(item);
		}
	}
}
