// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	// As the weather command sets it.
	public void setWeather(boolean raining, boolean thundering) {
		this.raining = raining;
		this.thundering = thundering;
	}

	public List<ServerPlayer> players() {
		return server.m_6846_().m_11314_().stream().filter(player -> player.f_19853_ == this).toList();
	}

	public void tick() {
		// Only advances day time, with no daylight gamerule check, and ticks this level's players.
		dayTime++;
		players().forEach(ServerPlayer::tick);
	}
}
