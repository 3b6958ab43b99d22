// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		// Forge checks versions on connection; this throws at creation instead.
		if (!clientAcceptedVersions.test(networkProtocolVersion.get()) || !serverAcceptedVersions.test(networkProtocolVersion.get()))
			throw new IllegalStateException("Channel " + name + " refuses its own version");
		return new SimpleChannel(name);
	}
}
