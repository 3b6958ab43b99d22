// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	private static ResourceLocation shaderTexture;

	public static void m_157456_(int unit, ResourceLocation texture) {
		shaderTexture = texture;
	}

	public static ResourceLocation getShaderTexture() {
		return shaderTexture;
	}

	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69461_() {
	}

	public static void m_69453_() {
	}
}
