/*
 * Home screen of the phone, opened from CustomPhoneDesktopMenu, whose world, position and player
 * it copies. It draws the desktop frame and, when the matching procedure sees that phone in hand,
 * the copper or iron barrier overlay. It also draws the shared map time and a fixed title. Its
 * three buttons each send their own id (0, 1 or 2) to the server through
 * CustomPhoneDesktopButtonMessage and run the same id through its local handleButtonAction.
 */
package copper.technologies.pc.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.network.CoptechModVariables;
import copper.technologies.pc.network.CustomPhoneDesktopButtonMessage;
import copper.technologies.pc.procedures.PhoneBarrierCopperProcedure;
import copper.technologies.pc.procedures.PhoneBarrierIronProcedure;
import copper.technologies.pc.world.inventory.CustomPhoneDesktopMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CustomPhoneDesktopScreen extends AbstractContainerScreen<CustomPhoneDesktopMenu> {
	/**
	 * The same static map that CustomPhoneDesktopMenu exposes, shared across all instances.
	 */
	private final static HashMap<String, Object> guistate = CustomPhoneDesktopMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public CustomPhoneDesktopScreen(CustomPhoneDesktopMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 113;
		this.f_97727_ = 155;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0,
				new ResourceLocation("coptech:textures/screens/custom_phone_desktop.png"));
		// The overlays that follow reuse this -7 offset and 123 by 166 size so they cover the
		// frame exactly.
		this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 7, 0, 0, 123, 166, 123, 166);
		if (PhoneBarrierCopperProcedure.execute(entity)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("coptech:textures/screens/barrier_phone_copper.png"));
			this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 7, 0, 0, 123, 166, 123, 166);
		}
		// Not exclusive with the copper check; when both hold, iron is drawn last and covers
		// copper.
		if (PhoneBarrierIronProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/barrier_phone_iron.png"));
			this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 7, 0, 0, 123, 166, 123, 166);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The time comes from the world's MapVariables, which PhoneInfoUpdateProcedure rewrites
		// whenever the formatted clock changes.
		this.f_96547_.m_92883_(poseStack, ("" + CoptechModVariables.MapVariables.get(world).time), 5, 6, -1);
		this.f_96547_.m_92883_(poseStack, "DESKTOP", 11, 19, -16777216);
		this.f_96547_.m_92883_(poseStack, "▃▆█", 77, 6, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Paired with the m_90926_(true) in m_7856_, so the state switched on when the screen
		// opens is switched off when it closes.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Button id 0 with the menu position: the packet goes to the server, and
		// handleButtonAction runs the same id on this client at once.
		this.m_142416_(new Button(this.f_97735_ + 35, this.f_97736_ + 114, 42, 20, Component.m_237113_("Ⓑ"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new CustomPhoneDesktopButtonMessage(0, x, y, z));
			CustomPhoneDesktopButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		// Id 1 is the button that the example run presses as "Apps".
		this.m_142416_(new Button(this.f_97735_ + 11, this.f_97736_ + 64, 90, 20, Component.m_237113_("Apps"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new CustomPhoneDesktopButtonMessage(1, x, y, z));
			CustomPhoneDesktopButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		// Id 2; the ids must match what CustomPhoneDesktopButtonMessage.handleButtonAction expects
		// for each label.
		this.m_142416_(new Button(this.f_97735_ + 11, this.f_97736_ + 87, 90, 20, Component.m_237113_("Information"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new CustomPhoneDesktopButtonMessage(2, x, y, z));
			CustomPhoneDesktopButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
