// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private static MinecraftServer current;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	public final Queue<Runnable> inbound = new ArrayDeque<>();

	public MinecraftServer() {
		current = this;
		// Only two levels here, unlike a Minecraft server's configured dimensions.
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
		levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_));
	}

	public static MinecraftServer current() {
		return current;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public ServerLevel m_129783_() {
		return m_129880_(Level.f_46428_);
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public void tickServer() {
		// Drains queued tasks, then posts Forge start and end ticks around level ticks only.
		while (!inbound.isEmpty())
			inbound.poll().run();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		levels.values().forEach(ServerLevel::tick);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
