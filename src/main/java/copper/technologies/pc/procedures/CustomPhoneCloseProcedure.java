/*
 * Calls m_6915_ on the given entity when it is a Player; null or non-player entities are ignored.
 */
package copper.technologies.pc.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CustomPhoneCloseProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
