// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
	private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return get(type.getType());
	}

	@SuppressWarnings("unchecked")
	static synchronized <T> Capability<T> get(String name) {
		return (Capability<T>) CAPABILITIES.computeIfAbsent(name, Capability::new);
	}
}
