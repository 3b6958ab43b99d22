/*
 * Each player tick end, keeps shared data in step with the player's world. It stores an HH:mm
 * clock and a weather word in MapVariables and copies the player's display name into the
 * player-variables capability. Each value is written and synced only when it differs from the
 * stored one, so an unchanged world sends nothing. The public overload runs the same logic with no
 * event.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.network.CoptechModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PhoneInfoUpdateProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		// Hours are ((t % 24000) / 1000 + 6) % 24 and minutes are (t % 1000) * 60 / 1000, where t
		// is the value from m_8044_. For example, t = 6500 gives 12:30, t = 0 gives 06:00, and t =
		// 18000 wraps to 00:00.
		String time = new java.text.DecimalFormat("00").format((world.m_8044_() % 24000 / 1000 + 6) % 24) + ":" + new java.text.DecimalFormat("00").format(world.m_8044_() % 1000 * 60 / 1000);
		// Syncing only on change means the clock is sent at most once per in-game minute, which is
		// about every 17 ticks.
		if (!CoptechModVariables.MapVariables.get(world).time.equals(time)) {
			CoptechModVariables.MapVariables.get(world).time = time;
			CoptechModVariables.MapVariables.get(world).syncData(world);
		}
		// Thunder is checked first, so a thundering world reports "Thunder" even if the rain check
		// would also hold.
		String weather = entity.f_19853_.m_46470_() ? "Thunder" : (entity.f_19853_.m_46471_() ? "Rain" : "Clear");
		if (!CoptechModVariables.MapVariables.get(world).weather.equals(weather)) {
			CoptechModVariables.MapVariables.get(world).weather = weather;
			CoptechModVariables.MapVariables.get(world).syncData(world);
		}
		// Compared against a default PlayerVariables when the capability is missing, but then
		// ifPresent writes nothing, so a player without the capability is checked again on every
		// tick.
		if (!(entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).player_name.equals(entity.m_7755_().getString())) {
			String _setval = entity.m_7755_().getString();
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.player_name = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
