/*
 * Records a player's death position into their capability when the XYZ flag is on and they carry
 * the copper or iron custom item. An optional chat confirmation follows a short delay. These
 * stored values are what XYZGetProcedure later checks and reports.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class XYZSaveCoordinatesProcedure {
	/**
	 * Forge calls this for every LivingDeathEvent, so non-player deaths reach execute and are
	 * filtered out there.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// The entity's level and its m_20185_, m_20186_ and m_20189_ values are passed as the
			// world and the x, y and z arguments.
			execute(event, event.getEntity().f_19853_, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Calls from outside the event pass a null event; the private method never reads the
		// event.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A player must hold either custom item and also have PlayerXYZenable true, otherwise
		// nothing is stored.
		if (((entity instanceof Player || entity instanceof ServerPlayer) && ((entity instanceof Player _plr0 && _plr0.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get())))
				|| (entity instanceof Player _plr3 && _plr3.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get())))))
				&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerXYZenable == true) {
			{
				// Each axis is written and synced separately, so a save triggers three
				// syncPlayerVariables calls; the values are stored unrounded.
				double _setval = x;
				entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PlayerDeadX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = y;
				entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PlayerDeadY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = z;
				entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PlayerDeadZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Notification is read after the saves; the confirmation is queued with a delay of 15
			// and re-checks the side with m_5776_ when it runs.
			if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification) {
				{
					CoptechMod.queueServerWork(15, () -> {
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("§3✉§r XYZ-Cloud: You coordinates saved..."), false);
					});
				}
			}
		}
	}
}
