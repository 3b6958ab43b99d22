/*
 * Draws the turret menu screen: a 176 by 166 background image, then health overlay images picked
 * by separate checks on the player, plus one button. The block position, world and player are
 * copied from the menu when the screen is built, so the button always reports the position the
 * menu was opened with. Pressing the button sends a message with id 0 and that position to the
 * server and also runs the same button action on this side with identical arguments.
 */
package copper.technologies.pc.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.network.TurretGUIButtonMessage;
import copper.technologies.pc.procedures.TurretHealth0Procedure;
import copper.technologies.pc.procedures.TurretHealth10Procedure;
import copper.technologies.pc.procedures.TurretHealth1Procedure;
import copper.technologies.pc.procedures.TurretHealth2Procedure;
import copper.technologies.pc.procedures.TurretHealth3Procedure;
import copper.technologies.pc.procedures.TurretHealth4Procedure;
import copper.technologies.pc.procedures.TurretHealth5Procedure;
import copper.technologies.pc.procedures.TurretHealth6Procedure;
import copper.technologies.pc.procedures.TurretHealth7Procedure;
import copper.technologies.pc.procedures.TurretHealth8Procedure;
import copper.technologies.pc.procedures.TurretHealth9Procedure;
import copper.technologies.pc.procedures.TurretHealthMoreProcedure;
import copper.technologies.pc.world.inventory.TurretGUIMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TurretGUIScreen extends AbstractContainerScreen<TurretGUIMenu> {
	/**
	 * Refers to the same map object as the menu's static guistate, so the screen and the menu
	 * share it.
	 */
	private final static HashMap<String, Object> guistate = TurretGUIMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates taken from the menu, passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;

	public TurretGUIScreen(TurretGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes set the drawn background area and are also used as the texture size in the
		// background draw below.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("coptech:textures/screens/turret_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The call before super and the call after it wrap the superclass's drawing in this fixed
		// order.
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
		// Stretches nothing: the region and texture sizes are equal, so the whole 176 by 166 image
		// is drawn once at the panel's corner.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Each health check runs on its own rather than as an else chain, so if several pass,
		// every matching 22 by 65 image is drawn at the same spot (6, 7) and the last one drawn
		// covers the earlier ones.
		if (TurretHealth0Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_0.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth1Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_1.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth2Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_2.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth3Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_3.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth4Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_4.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth5Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_5.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth6Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_6.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth7Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_7.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth8Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_8.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth9Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_9.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		if (TurretHealth10Procedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_10.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		// Checked last, so its image ends up on top of any numbered health image drawn in the same
		// call.
		if (TurretHealthMoreProcedure.execute(this.entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/turret_health_add.png"));
			this.m_93133_(ms, this.f_97735_ + 6, this.f_97736_ + 7, 0, 0, 22, 65, 22, 65);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int mod) {
		// Key code 256 is handled here and returns true, so the superclass never sees it; every
		// other key falls through to the superclass.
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

	/**
	 * Left empty, so none of the superclass's behavior for this call runs on this screen.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Sets back to false the flag that m_7856_ sets to true, so the two calls stay paired.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The button sits 33 right of the panel's left edge and 2 above its top, 99 wide and 20
		// high.
		this.m_142416_(new Button(this.f_97735_ + 33, this.f_97736_ + -2, 99, 20, Component.m_237113_("CONNECT"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new TurretGUIButtonMessage(0, x, y, z));
			// Runs the action locally as well as on the server, with id 0 and the same coordinates
			// as the message.
			TurretGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
