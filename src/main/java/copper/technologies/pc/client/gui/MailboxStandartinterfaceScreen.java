/*
 * Draws a plain 176 by 166 mailbox panel for MailboxStandartinterfaceMenu. It has no buttons and
 * adds no text; it only draws its background texture, closes on key 256, and toggles the same flag
 * on open and close as the other screens.
 */
package copper.technologies.pc.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import copper.technologies.pc.world.inventory.MailboxStandartinterfaceMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MailboxStandartinterfaceScreen extends AbstractContainerScreen<MailboxStandartinterfaceMenu> {
	private final static HashMap<String, Object> guistate = MailboxStandartinterfaceMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public MailboxStandartinterfaceScreen(MailboxStandartinterfaceMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * The texture is created once and shared by every instance. The image must be exactly 176 by
	 * 166, because the draw call passes the panel size both as the drawn region and as the full
	 * texture size.
	 */
	private static final ResourceLocation texture = new ResourceLocation("coptech:textures/screens/mailbox_standartinterface.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// Unlike the gallery screen, the image is drawn at the panel origin with no offset, so it
		// covers the panel exactly.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int mod) {
		// Key code 256 closes the container through the player and returns true, so the superclass
		// never sees that key.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, mod);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Paired with m_7379_, which sets the same flag back to false when the screen closes.
		this.f_96541_.f_91068_.m_90926_(true);
	}
}
