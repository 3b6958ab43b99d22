// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player.get()));
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(dimension -> MinecraftServer.current().m_129880_(dimension.get()).players());
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> MinecraftServer.current().m_6846_().m_11314_());
	private final Function<Supplier<T>, List<ServerPlayer>> targets;

	private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> targets) {
		this.targets = targets;
	}

	/**
	 * Unlike Forge, whose target sends packets when used, this stub looks up the player list now
	 * and stores it.
	 */
	public PacketTarget with(Supplier<T> argument) {
		return new PacketTarget(targets.apply(argument));
	}

	public PacketTarget noArg() {
		return with(() -> null);
	}

	public record PacketTarget(List<ServerPlayer> players) {
	}
}
