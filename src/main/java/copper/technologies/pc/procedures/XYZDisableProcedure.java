/*
 * Returns true only when the entity's PlayerXYZenable flag is false; a null entity gives false,
 * and a missing capability uses default PlayerVariables.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.world.entity.Entity;

public class XYZDisableProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return (false);
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerXYZenable == false) {
			return true;
		}
		return false;
	}
}
