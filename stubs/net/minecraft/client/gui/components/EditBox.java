// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public void m_94199_(int maxLength) {
		this.maxLength = maxLength;
		m_94144_(value);
	}

	public void m_94120_() {
	}

	public void m_94144_(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
	}

	public String m_94155_() {
		return value;
	}

	@Override
	public boolean m_5534_(char character, int modifiers) {
		if (!m_93696_())
			return false;
		// Appends at the end, unlike Minecraft, which inserts at the cursor and drops disallowed
		// characters.
		m_94144_(value + character);
		return true;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		Minecraft.m_91087_().record("editbox " + value);
	}
}
