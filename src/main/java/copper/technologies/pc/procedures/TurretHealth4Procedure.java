/*
 * True only when a LivingEntity's m_21223_() is exactly 4. Null and non-living entities (read as
 * -1) give false.
 */
package copper.technologies.pc.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TurretHealth4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) == 4;
	}
}
