// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public abstract class GuiComponent {
	/**
	 * Draws nothing here, unlike Minecraft; it only records the texture line.
	 */
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		ResourceLocation texture = RenderSystem.getShaderTexture();
		String file = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
		boolean found = GuiComponent.class.getClassLoader().getResource(file) != null;
		Minecraft.m_91087_().record("blit " + texture + (found ? "" : " (missing)"));
	}
}
