// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<String, SavedPlayer> saved = new HashMap<>();

	private record SavedPlayer(Map<ResourceLocation, Tag> capabilities, Inventory inventory) {
	}

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public ServerPlayer placeNewPlayer(Minecraft client, String name) {
		ServerLevel level = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, level, name, client);
		client.f_91073_ = new ClientLevel(level.m_46472_());
		client.f_91074_ = new LocalPlayer(client, client.f_91073_, name);
		client.serverPlayer = player;
		SavedPlayer data = saved.remove(name);
		if (data != null) {
			player.loadCaps(data.capabilities());
			for (int slot = 0; slot < data.inventory().m_6643_(); slot++)
				player.m_150109_().m_6836_(slot, data.inventory().m_8020_(slot));
		}
		// Always at 0.5, 64, 0.5, where the game uses the saved position or the world spawn.
		player.teleport(level, 0.5, 64, 0.5);
		players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	// Logging out saves the player's data, which placeNewPlayer loads again.
	public void remove(ServerPlayer player) {
		// Keeps the data in memory and posts no logout event, where Forge's remove posts
		// PlayerLoggedOutEvent and the game saves to disk.
		saved.put(player.m_7755_().getString(), new SavedPlayer(player.saveCaps(), player.m_150109_()));
		players.remove(player);
		player.invalidateCaps();
	}

	// As the respawn button does after death: a new player on both sides, cloned from the old one.
	public ServerPlayer respawn(ServerPlayer player) {
		String name = player.m_7755_().getString();
		Minecraft client = player.client;
		ServerLevel level = server.m_129783_();
		players.remove(player);
		player.invalidateCaps();
		ServerPlayer respawned = new ServerPlayer(server, level, name, client);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
		client.serverPlayer = respawned;
		client.inbound.add(() -> {
			client.f_91074_ = new LocalPlayer(client, client.f_91073_ = new ClientLevel(level.m_46472_()), name);
			client.m_91152_(null);
		});
		respawned.teleport(level, 0.5, 64, 0.5);
		players.add(respawned);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
		return respawned;
	}
}
