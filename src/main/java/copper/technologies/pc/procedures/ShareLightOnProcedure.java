/*
 * Sets ShareLight to true in the entity's player-variables capability and syncs it. Nothing
 * happens for a null entity or one without the capability.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.world.entity.Entity;

public class ShareLightOnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = true;
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ShareLight = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
