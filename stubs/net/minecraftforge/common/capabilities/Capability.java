// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
