/*
 * Starts the RVD the player has selected, provided the player's TV mode is "RVD". It copies that
 * selection into the world-wide TV variables, clears the channel and music, and clears the
 * player's selection 10 ticks later. Every other outcome only writes a status message to
 * TVconsole.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TvGUIPlayRVDProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, a fresh PlayerVariables supplies the defaults for each
		// read in this method.
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmode.equals("RVD")) {
			if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVrvd != 0) {
				// Each world field is synced right after it is set, so this branch makes four sync
				// calls, one per field.
				CoptechModVariables.MapVariables.get(world).WorldTVchannel = 0;
				CoptechModVariables.MapVariables.get(world).syncData(world);
				CoptechModVariables.MapVariables.get(world).WorldTVmusic = "";
				CoptechModVariables.MapVariables.get(world).syncData(world);
				CoptechModVariables.MapVariables.get(world).TVconsole = "RVD select and launch";
				CoptechModVariables.MapVariables.get(world).syncData(world);
				// The world keeps its copy of the selection even after the player's value is
				// cleared below.
				CoptechModVariables.MapVariables.get(world).WorldTVrvd = (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CoptechModVariables.PlayerVariables())).PlayerTVrvd;
				CoptechModVariables.MapVariables.get(world).syncData(world);
				// reset the player's selection after 10 ticks
				CoptechMod.queueServerWork(10, () -> {
					{
						// The lambda captures entity, so the zero is written to that same player
						// once the delay ends and then synced to them.
						double _setval = 0;
						entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerTVrvd = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				});
			} else if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVrvd == 0) {
				// A zero selection leaves the channel, music and world selection as they were;
				// only the console text changes.
				CoptechModVariables.MapVariables.get(world).TVconsole = "RVD media none select";
				CoptechModVariables.MapVariables.get(world).syncData(world);
			} else {
				CoptechModVariables.MapVariables.get(world).TVconsole = "RVD crushed";
				CoptechModVariables.MapVariables.get(world).syncData(world);
			}
		} else {
			CoptechModVariables.MapVariables.get(world).TVconsole = "Failed mode";
			CoptechModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
