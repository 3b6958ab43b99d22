/*
 * Returns true only when the entity's ShareLight player variable is on and the stack's "app" tag
 * equals "light". A null entity gives false, and a missing capability falls back to a new
 * PlayerVariables.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ShareLightFunctionProcedure {
	public static boolean execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).ShareLight
				&& itemstack.m_41784_().m_128461_("app").equals("light")) {
			return true;
		}
		return false;
	}
}
