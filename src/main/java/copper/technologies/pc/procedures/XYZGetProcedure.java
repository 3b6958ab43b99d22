/*
 * Answers a request for the saved death coordinates. It plays the phone sound and, if all three
 * saved values are nonzero, can post a "connecting" chat notice. After a delay of 45 it turns
 * PlayerXYZenable off and can report the coordinates rounded. Both chat messages need the copper
 * or iron custom item in the inventory and Notification set, and the delayed step runs only in the
 * dimension Level.f_46428_.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class XYZGetProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The sound call is chosen on m_5776_, exactly as in XYZCloudToggleProcedure.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// All three axes must be nonzero, so a death recorded at exactly 0 on any axis, or no
		// recorded death at all, leaves only the sound.
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerDeadX != 0
				&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerDeadY != 0
				&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerDeadZ != 0) {
			// Either the copper or the iron custom item counts, and Notification must also be
			// true; the m_5776_ check inside keeps the message off the side where it returns true.
			if (((entity instanceof Player _plr2 && _plr2.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get())))
					&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification == true)
					|| ((entity instanceof Player _plr5 && _plr5.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get())))
							&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification == true)) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§3✉§r XYZ-Cloud: Please, wait. Connecting to XYZC-Server..."), false);
			}
			{
				// The task keeps a reference to the entity, so the dimension, the item and
				// Notification are all read when it runs, not when it is queued.
				CoptechMod.queueServerWork(45, () -> {
					// Outside this dimension the task does nothing, so PlayerXYZenable stays on
					// and no report is sent.
					if (entity.f_19853_.m_46472_() == Level.f_46428_) {
						boolean _setval = false;
						entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerXYZenable = _setval;
							capability.syncPlayerVariables(entity);
						});
						// The flag is cleared before this check, so it is turned off even when the
						// player no longer holds either item and gets no message.
						if (((entity instanceof Player _plr16 && _plr16.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get())))
								&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification == true)
								|| ((entity instanceof Player _plr19 && _plr19.m_150109_().m_36063_(new ItemStack(CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get())))
										&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).Notification == true)) {
							// Math.round turns each stored double into a long, rounding halves
							// upward; for example, -12.6 becomes -13 and 64.5 becomes 65.
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("§3✉§r XYZ-Cloud: §3"
										+ Math.round((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerDeadX) + "§r, §3"
										+ Math.round((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerDeadY) + "§r, §3"
										+ Math.round((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerDeadZ)
										+ "§r, It's you coordinates. Application turned off. Save day."), false);
						}
					}
				});
			}
		}
	}
}
