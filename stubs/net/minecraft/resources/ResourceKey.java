// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.resources;

public class ResourceKey<T> {
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation location) {
		this.location = location;
	}

	public static <T> ResourceKey<T> create(ResourceLocation location) {
		return new ResourceKey<>(location);
	}

	@Override
	public String toString() {
		return location.toString();
	}
}
