/*
 * Returns true only for a living entity that holds ENOHPELET_IRON_CUSTOM_ON in either of the two
 * hand slots read here. A null entity gives false, and an entity that isn't living is tested
 * against ItemStack.f_41583_ in both places.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.init.CoptechModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class PhoneBarrierIronProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()) {
			return true;
		}
		return false;
	}
}
