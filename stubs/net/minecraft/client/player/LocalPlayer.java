// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
		super(level, name);
		this.minecraft = minecraft;
	}

	@Override
	public void m_6915_() {
		ServerPlayer player = minecraft.serverPlayer;
		int containerId = f_36096_.f_38840_;
		player.server.inbound.add(() -> {
			if (player.f_36096_.f_38840_ == containerId)
				player.doCloseContainer();
		});
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		super.m_6915_();
		minecraft.m_91152_(null);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		// Ignores actionBar: the game shows such messages above the hotbar, not in chat.
		minecraft.chat.add(message.getString());
	}
}
