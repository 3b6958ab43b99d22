// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
	private final Component message;
	private boolean focused;

	/**
	 * Position and size are ignored in this stub; Minecraft stores them for layout and clicks.
	 */
	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.message = message;
	}

	public Component getMessage() {
		return message;
	}

	public boolean m_93696_() {
		return focused;
	}

	@Override
	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		Minecraft.m_91087_().record("button " + message.getString());
	}
}
