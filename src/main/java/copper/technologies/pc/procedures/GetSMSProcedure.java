/*
 * Delivers a pending message, held in the world-level map variables, to a player at the end of
 * each player tick. The tick handler and the public entry point both reach the private execute. It
 * reads the shared SMS and smsuser fields, matches three fixed message kinds or a free-text one,
 * and sends chat lines. It then writes the literal text "null" back, with a sync, so the message
 * is consumed. A separate branch sends the lucky text while LuckySMS is set and the world value
 * checked equals 256.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GetSMSProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the check runs once per player tick rather than at
		// both the START and END phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Entry point for callers without an event; the private method never reads the event, so
	 * passing null changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity ends the call before any map data is read or written.
		if (entity == null)
			return;
		// No messages are received in the Nether
		if (!(entity.f_19853_.m_46472_() == Level.f_46429_)) {
			// Delivery needs a Player for which m_150109_().m_36063_ returns true for an
			// ENOHPELET_TURNED_ON stack. Otherwise it needs the same for the iron or copper custom
			// stack together with the Notification flag. A missing capability falls back to a
			// fresh PlayerVariables, whose own Notification value then decides.
			if (CoptechModVariables.MapVariables.get(world).SMS.equals("xyz") && ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()))) || ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)
					|| (entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)))) {
				// The chat line is sent only when m_5776_() is false, but the reset below runs
				// either way, so the message is consumed even if nothing is shown.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A73\u2709\u00A7r X= * Y= * Z= *.")), (false));
				// Resetting the shared SMS field consumes the message. With SMS set to "xyz", the
				// first qualifying player ticked gets the line, and SMS becomes "null". The later
				// branches then skip it, since the free-text branch excludes "null". No other
				// player sees it.
				CoptechModVariables.MapVariables.get(world).SMS = "null";
				CoptechModVariables.MapVariables.get(world).syncData(world);
			}
			if (CoptechModVariables.MapVariables.get(world).SMS.equals("help") && ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()))) || ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)
					|| (entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)))) {
				// smsuser is shown as the sender here but is not cleared by this branch, unlike
				// the free-text branch.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A73\u2709\u00A7r " + CoptechModVariables.MapVariables.get(world).smsuser + ": Please, help")), (false));
				CoptechModVariables.MapVariables.get(world).SMS = "null";
				CoptechModVariables.MapVariables.get(world).syncData(world);
			}
			if (CoptechModVariables.MapVariables.get(world).SMS.equals("sos") && ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()))) || ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)
					|| (entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)))) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A73\u2709\u00A7r " + CoptechModVariables.MapVariables.get(world).smsuser + ": X= * Y= * Z= * - SOS!")), (false));
				CoptechModVariables.MapVariables.get(world).SMS = "null";
				CoptechModVariables.MapVariables.get(world).syncData(world);
			}
			// Catch-all for free text: any SMS value other than the three keywords and the literal
			// "null" counts as a message. The branches above have already turned their keywords
			// into "null", so a keyword never reaches this one.
			if (!CoptechModVariables.MapVariables.get(world).SMS.equals("xyz") && !CoptechModVariables.MapVariables.get(world).SMS.equals("help") && !CoptechModVariables.MapVariables.get(world).SMS.equals("sos")
					&& !CoptechModVariables.MapVariables.get(world).SMS.equals("null") && ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()))) || ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)
					|| (entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)))) {
				// The header, sender and body go out as three separate chat lines, each behind the
				// same player and m_5776_() check.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A73\u2709\u00A7r SMS: ")), (false));
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((CoptechModVariables.MapVariables.get(world).smsuser)), (false));
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((CoptechModVariables.MapVariables.get(world).SMS)), (false));
				CoptechModVariables.MapVariables.get(world).SMS = "null";
				CoptechModVariables.MapVariables.get(world).syncData(world);
				// Only the free-text path also clears smsuser. It syncs a second time so the
				// cleared sender is sent as well.
				CoptechModVariables.MapVariables.get(world).smsuser = "null";
				CoptechModVariables.MapVariables.get(world).syncData(world);
			}
			// This branch resets nothing. It therefore fires for every qualifying player on each
			// tick on which m_8044_() returns exactly 256 while LuckySMS stays true.
			if (world.m_8044_() == 256 && CoptechModVariables.MapVariables.get(world).LuckySMS && ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_TURNED_ON.get()))) || ((entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)
					|| (entity instanceof Player && ((Player) entity).m_150109_()
					.m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification)))) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A7e\u2709\u00A7r httr://mmm.lucky.craft:")), (false));
				// The second line is the map's lucky text, sent as its own chat message after the
				// fixed header.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_((CoptechModVariables.MapVariables.get(world).lucky)), (false));
			}
		}
	}
}
