/*
 * Item class for the copper custom phone. Its m_5812_ result comes entirely from
 * ShareLightFunctionProcedure, called with the client's player and the stack. Using the item runs
 * CustomPhoneOpenDesktopProcedure at the user's position and returns the held stack.
 */
package copper.technologies.pc.item;

import copper.technologies.pc.procedures.CustomPhoneOpenDesktopProcedure;
import copper.technologies.pc.procedures.ShareLightFunctionProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnohpeletCopperCustomOnItem extends Item {
	public EnohpeletCopperCustomOnItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(1));
	}

	@Override
	public boolean m_5812_(ItemStack itemstack) {
		// Reads the player from Minecraft.m_91087_(), the client's own instance, not from the
		// stack's holder.
		return ShareLightFunctionProcedure.execute(Minecraft.m_91087_().f_91074_, itemstack);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// The three coordinates come from the using entity, so the desktop opens relative to where
		// the player stands.
		CustomPhoneOpenDesktopProcedure.execute(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
