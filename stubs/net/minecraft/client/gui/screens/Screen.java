// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
	protected final Component title;
	public Minecraft f_96541_;
	public int f_96543_;
	public int f_96544_;
	protected Font f_96547_;
	private final List<Widget> renderables = new ArrayList<>();
	private final List<GuiEventListener> children = new ArrayList<>();
	private GuiEventListener focused;

	protected Screen(Component title) {
		this.title = title;
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.font;
		this.f_96543_ = width;
		this.f_96544_ = height;
		this.renderables.clear();
		this.children.clear();
		this.focused = null;
		this.m_7856_();
	}

	protected void m_7856_() {
	}

	protected <T extends GuiEventListener & Widget> T m_142416_(T widget) {
		this.renderables.add(widget);
		return this.m_7787_(widget);
	}

	protected <T extends GuiEventListener> T m_7787_(T listener) {
		this.children.add(listener);
		return listener;
	}

	public List<GuiEventListener> children() {
		return children;
	}

	public void setFocused(GuiEventListener listener) {
		if (focused != null)
			focused.setFocused(false);
		focused = listener;
		listener.setFocused(true);
	}

	/**
	 * Draws nothing here, unlike Minecraft, which fills the background.
	 */
	public void m_7333_(PoseStack poseStack) {
	}

	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		for (Widget widget : renderables)
			widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
	}

	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Closes on every escape press (GLFW key 256), with no shouldCloseOnEsc check as Minecraft
		// has.
		if (key == 256) {
			this.m_7379_();
			return true;
		}
		return focused != null && focused.m_7933_(key, scanCode, modifiers);
	}

	public boolean m_5534_(char character, int modifiers) {
		return focused != null && focused.m_5534_(character, modifiers);
	}

	public void m_7379_() {
		this.f_96541_.m_91152_(null);
	}

	public void tick() {
	}
}
