/*
 * Runs a shell bank card purchase for an entity at a block position. If the stack from m_21205_
 * holds at least 20 of Items.f_42403_, a Player has that item passed with the count 20 to m_36022_
 * and is given one CARD_GREEN item. A chat message and the ShellBankOrderCardDone screen then
 * follow only when a phone check passes. Otherwise a ServerPlayer gets the ShellBankOrderCardFail
 * screen. Each screen gets the x, y, z position through a FriendlyByteBuf.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;
import copper.technologies.pc.world.inventory.ShellBankOrderCardDoneMenu;
import copper.technologies.pc.world.inventory.ShellBankOrderCardFailMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkHooks;

public class ShellBankBuyCardProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both checks must hold: a stack of 19 of the item, or 20 of any other item, takes the
		// else branch. Non-living entities are tested against ItemStack.f_41583_ instead.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_() >= 20
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42403_) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(Items.f_42403_);
				// The matcher compares only the item from m_41720_, so every stack of
				// Items.f_42403_ matches whatever other data it carries.
				_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 20, _player.f_36095_.m_39730_());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(CoptechModItems.CARD_GREEN.get());
				_setstack.m_41764_(1);
				// The Forge helper hands the card to the player even when their inventory is full.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// A TURNED_ON phone passes by itself, but the copper and iron custom variants also
			// need the Notification flag. A missing capability falls back to fresh
			// PlayerVariables. The Done screen opens only inside this branch, so without a phone
			// the card is given silently.
			if ((entity instanceof Player _plr
					? _plr.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()))
					: false)
					|| (((entity instanceof Player _plr
							? _plr.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()))
							: false)) && (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)
					|| (((entity instanceof Player _plr
							? _plr.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()))
							: false)) && (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)) {
				// The message is sent only when m_5776_ is false for the player's level.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(
							"\u00a7e\u2709\u00a7r mmm.shellbank.gold: \u041a\u0430\u0440\u0442\u0430 \u0431\u044b\u043b\u0430 \u0434\u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u0430 \u0432\u0430\u043c \u043d\u0430 \u0440\u0443\u043a\u0438. \u041f\u0440\u0438\u044f\u0442\u043d\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f \u0438 \u0441\u043f\u0430\u0441\u0438\u0431\u043e \u0447\u0442\u043e \u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0435\u0441\u044c \u043d\u0430\u0448\u0438\u043c \u0431\u0430\u043d\u043a\u043e\u043c!"),
							false);
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos(x, y, z);
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("ShellBankOrderCardDone");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// The menu is built from a new buffer that holds only the position.
							return new ShellBankOrderCardDoneMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else {
			// Entities that are not a ServerPlayer get no feedback on failure.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("ShellBankOrderCardFail");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new ShellBankOrderCardFailMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
