// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
	default boolean m_7933_(int key, int scanCode, int modifiers) {
		return false;
	}

	default boolean m_5534_(char character, int modifiers) {
		return false;
	}

	default void setFocused(boolean focused) {
	}
}
