// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
	/**
	 * Only phase is kept; Forge's tick events also carry type and side.
	 */
	public final TickEvent.Phase phase;

	public TickEvent(TickEvent.Phase phase) {
		this.phase = phase;
	}

	public enum Phase {
		START, END
	}

	public static class ServerTickEvent extends TickEvent {
		public ServerTickEvent(TickEvent.Phase phase) {
			super(phase);
		}
	}

	public static class PlayerTickEvent extends TickEvent {
		public final Player player;

		public PlayerTickEvent(TickEvent.Phase phase, Player player) {
			super(phase);
			this.player = player;
		}
	}
}
