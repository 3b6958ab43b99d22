/*
 * Broadcasts a player's pending TV message to the whole world when the player is in "MESSAGE"
 * mode. The text is moved from the player's capability into the shared map variables, and the GUI
 * text box and world music are cleared. The console is set to "message translation". A delayed
 * server task later empties the world message, and a static counter keeps an older task from
 * wiping a newer broadcast.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.network.CoptechModVariables;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TvGUIPlayTextProcedure {
	/**
	 * Counts broadcasts across every call in this JVM, since the field is static; each broadcast's
	 * delayed task keeps its own copy of the count so it can tell whether it is still the latest.
	 */
	private static int broadcast = 0;

	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Runs only when the player's message is neither "Done!" nor "Failed!" and the mode is
		// exactly "MESSAGE"; the negation covers just the two message checks, not the mode check.
		if (!((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmessage.equals("Done!")
				|| (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmessage.equals("Failed!"))
				&& (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmode.equals("MESSAGE")) {
			CoptechModVariables.MapVariables.get(world).WorldTVchannel = 0;
			CoptechModVariables.MapVariables.get(world).syncData(world);
			if (guistate.get("text:message") instanceof EditBox _tf)
				_tf.m_94144_("");
			// The player's message must be copied here, before the capability field is emptied
			// below, or the world would receive an empty string.
			CoptechModVariables.MapVariables.get(world).WorldTVmessage = (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).PlayerTVmessage;
			CoptechModVariables.MapVariables.get(world).syncData(world);
			String _setval = "";
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerTVmessage = _setval;
				capability.syncPlayerVariables(entity);
			});
			CoptechModVariables.MapVariables.get(world).WorldTVmusic = "";
			CoptechModVariables.MapVariables.get(world).syncData(world);
			CoptechModVariables.MapVariables.get(world).TVconsole = "message translation";
			CoptechModVariables.MapVariables.get(world).syncData(world);
			{
				// For example, a first call sets broadcast to 1 and a second call before the delay
				// ends sets it to 2; the first task then sees 1 != 2 and returns, and only the
				// second task clears the message.
				int _broadcast = ++broadcast;
				CoptechMod.queueServerWork(3200, () -> {
					if (_broadcast != broadcast)
						return;
					CoptechModVariables.MapVariables.get(world).WorldTVmessage = "";
					CoptechModVariables.MapVariables.get(world).syncData(world);
				});
			}
		}
	}
}
