// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.server;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class IntegratedServer extends MinecraftServer {
	public final Minecraft client = new Minecraft();
	public ServerPlayer player;

	private IntegratedServer(String playerName) {
		this.player = m_6846_().placeNewPlayer(client, playerName);
	}

	public static IntegratedServer start(String playerName) {
		IntegratedServer server = new IntegratedServer(playerName);
		server.tick();
		return server;
	}

	public void respawn() {
		player = m_6846_().respawn(player);
	}

	public void rejoin() {
		String name = player.m_7755_().getString();
		m_6846_().remove(player);
		client.m_91152_(null);
		player = m_6846_().placeNewPlayer(client, name);
	}

	public void tick() {
		tickServer();
		client.tick();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}
}
