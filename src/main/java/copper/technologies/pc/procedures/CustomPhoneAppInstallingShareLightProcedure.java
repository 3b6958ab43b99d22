/*
 * Returns true when the "app" string on either of the two item stacks checked, from m_21205_ or
 * m_21206_, equals "light", and false for a null entity.
 */
package copper.technologies.pc.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CustomPhoneAppInstallingShareLightProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-living entity uses ItemStack.f_41583_ for both sides of the check.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
				.equals("light")
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
						.equals("light")) {
			return true;
		}
		return false;
	}
}
