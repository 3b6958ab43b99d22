/*
 * Returns true when the "app" string on either of the two item stacks checked, from m_21205_ or
 * m_21206_, equals "xyz", and false for a null entity.
 */
package copper.technologies.pc.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CustomPhoneAppInstallingXYZCloudProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-living entity uses ItemStack.f_41583_ for both sides of the check.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
				.equals("xyz")
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
						.equals("xyz")) {
			return true;
		}
		return false;
	}
}
