/*
 * Opens the CustomPhoneDesktopMenu screen for a server-side player at the block position built
 * from the given coordinates, through Forge's NetworkHooks.openScreen, which also sends that
 * position to the client.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.world.inventory.CustomPhoneDesktopMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;

public class CustomPhoneOpenDesktopProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only a ServerPlayer gets a screen; for other entities, or on the client, nothing
		// happens.
		if (entity instanceof ServerPlayer _ent) {
			// Each double is floored, so (10.7, 64.0, -3.2) becomes (10, 64, -4).
			BlockPos _bpos = new BlockPos(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("CustomPhoneDesktop");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The buffer carries _bpos written by m_130064_, which the menu constructor
					// reads back.
					return new CustomPhoneDesktopMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
