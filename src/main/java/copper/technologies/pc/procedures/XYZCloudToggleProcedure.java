/*
 * Plays the "coptech:phone_use" sound at the given position and flips the player's PlayerXYZenable
 * flag. That flag gates whether XYZSaveCoordinatesProcedure records death coordinates.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class XYZCloudToggleProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The m_5776_ result decides the sound call: m_5594_ takes a BlockPos built from the
		// coordinates, and m_7785_ takes the raw doubles.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// The two branches together invert the boolean, so true becomes false and false becomes
		// true.
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerXYZenable == true) {
			boolean _setval = false;
			// Without the capability, ifPresent does nothing, so the flag stays unchanged even
			// though a default PlayerVariables was read above.
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerXYZenable = _setval;
				capability.syncPlayerVariables(entity);
			});
		} else if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerXYZenable == false) {
			boolean _setval = true;
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerXYZenable = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
