// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;

	MutableComponent(String text) {
		this.text = text;
	}

	@Override
	public String getString() {
		return text;
	}

	/**
	 * Bare text here; Minecraft's toString also shows contents and style.
	 */
	@Override
	public String toString() {
		return text;
	}
}
