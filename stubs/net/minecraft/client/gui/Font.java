// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class Font {
	public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
		Minecraft.m_91087_().record("text " + text);
		return (int) x + text.length() * 6;
	}
}
