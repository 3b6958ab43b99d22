/*
 * Copies the given x, y and z into the entity's Locate_X, Locate_Y and Locate_Z player variables.
 * A null entity changes nothing.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.world.entity.Entity;

public class GPSPlayerTickProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = x;
			// Each axis looks up the capability on its own and calls syncPlayerVariables after its
			// own write, so one call syncs three times. An entity without the capability is left
			// unchanged.
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Locate_X = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = y;
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Locate_Y = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = z;
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Locate_Z = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
