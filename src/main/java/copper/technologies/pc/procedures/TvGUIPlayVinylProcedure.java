/*
 * Handles the TV screen's play-vinyl action. It plays the panel click sound through one of two
 * level calls, chosen by the level's side flag. If world music is not banned and the player's TV
 * mode is "VINYL", it copies the player's selected track into the shared world variables, sets a
 * status message and syncs them. The player's own selection is cleared later through queued server
 * work.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class TvGUIPlayVinylProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:panel_click")), SoundSource.NEUTRAL, 1,
						1);
			} else {
				_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:panel_click")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// Both conditions must hold; if the capability is absent, a fresh PlayerVariables object
		// supplies the default mode and track values.
		if (!CoptechModVariables.MapVariables.get(world).musicban
				&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmode.equals("VINYL")) {
			// An empty string and a literal pair of double-quote characters both count as no track
			// selected, so either leads to the "music cant load" status.
			if (!(entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmusic.equals("")
					&& !(entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmusic.equals("\"\"")) {
				CoptechModVariables.MapVariables.get(world).TVconsole = "start play music";
				CoptechModVariables.MapVariables.get(world).syncData(world);
				CoptechModVariables.MapVariables.get(world).WorldTVmusic = (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmusic;
				CoptechModVariables.MapVariables.get(world).syncData(world);
				{
					// The player's track is cleared only after a delay of 3 is passed to
					// queueServerWork, by which time WorldTVmusic already holds the copied value;
					// the cleared capability is then synced back to the entity.
					CoptechMod.queueServerWork(3, () -> {
						String _setval = "";
						entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PlayerTVmusic = _setval;
							capability.syncPlayerVariables(entity);
						});
					});
				}
			} else {
				CoptechModVariables.MapVariables.get(world).TVconsole = "music cant load";
				CoptechModVariables.MapVariables.get(world).syncData(world);
			}
		}
		// This check runs apart from the branch above, so a banned world shows "music cant load"
		// whatever the TV mode.
		if (CoptechModVariables.MapVariables.get(world).musicban) {
			CoptechModVariables.MapVariables.get(world).TVconsole = "music cant load";
			CoptechModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
