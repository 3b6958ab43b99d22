/*
 * Phone screen for the Metallbank app, opened from CustomPhoneAppMetallbankMenu and reusing that
 * menu's world, position and player. Each frame it draws the phone frame and adds the copper or
 * iron barrier overlay when the matching procedure reports that phone in hand. It then draws the
 * app icon and text built from the shared map time, plus the player's name and balance from the
 * player-variables capability. Its one button reports id 0 both to the server and to the local
 * handler.
 */
package copper.technologies.pc.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.network.CoptechModVariables;
import copper.technologies.pc.network.CustomPhoneAppMetallbankButtonMessage;
import copper.technologies.pc.procedures.PhoneBarrierCopperProcedure;
import copper.technologies.pc.procedures.PhoneBarrierIronProcedure;
import copper.technologies.pc.world.inventory.CustomPhoneAppMetallbankMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CustomPhoneAppMetallbankScreen extends AbstractContainerScreen<CustomPhoneAppMetallbankMenu> {
	/**
	 * A static map shared with the menu class, so every instance of this screen and the menu see
	 * the same entries.
	 */
	private final static HashMap<String, Object> guistate = CustomPhoneAppMetallbankMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public CustomPhoneAppMetallbankScreen(CustomPhoneAppMetallbankMenu container, Inventory inventory, Component text) {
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

	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/custom_phone_app_metallbank.png"));
		// The frame texture and both overlays use the same -7 offset and 123 by 166 size, so the
		// overlays line up exactly over the frame.
		this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 7, 0, 0, 123, 166, 123, 166);
		if (PhoneBarrierCopperProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/barrier_phone_copper.png"));
			this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 7, 0, 0, 123, 166, 123, 166);
		}
		// Both checks run independently; if both return true, the iron overlay is drawn after the
		// copper one and ends up on top.
		if (PhoneBarrierIronProcedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/barrier_phone_iron.png"));
			this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 7, 0, 0, 123, 166, 123, 166);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/metallbank_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 15, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW code for Escape. It is consumed here and returns true, so super never
		// receives it.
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
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// The time string is read from the world's MapVariables, which PhoneInfoUpdateProcedure
		// keeps in step with the world clock.
		this.f_96547_.m_92883_(ms, "" + (CoptechModVariables.MapVariables.get(world).time), 5, 6, -1);
		this.f_96547_.m_92883_(ms, "Metallbank", 31, 19, -16777216);
		this.f_96547_.m_92883_(ms, "\u2583\u2586\u2588", 77, 6, -1);
		this.f_96547_.m_92883_(ms, "\u0414\u043E\u0431\u0440\u043E\u0433\u043E \u0434\u043D\u044F,", 11, 28, -16777216);
		// If the player has no capability, a freshly made PlayerVariables is used, so its default
		// player_name is shown instead of failing.
		this.f_96547_.m_92883_(ms, "" + (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).player_name, 11, 37, -13382656);
		this.f_96547_.m_92883_(ms, "\u0412\u0430\u0448 \u0431\u0430\u043B\u0430\u043D\u0441:", 11, 46, -16777216);
		// The (int) cast drops any fraction before printing, so a balance of 12.9 shows as 12.
		this.f_96547_.m_92883_(ms, "" + (int) (entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).ShellbankBalance, 11, 55, -3407668);
		this.f_96547_.m_92883_(ms, "\u0418\u0441\u043F\u043E\u043B\u044C\u0437\u0443\u0439\u0442\u0435 \u0441\u0430\u0439\u0442,", 11, 73, -11513776);
		this.f_96547_.m_92883_(ms, "\u0427\u0442\u043E \u0431\u044B \u0443\u043F\u0440\u0430\u0432\u043B\u044F\u0442\u044C", 11, 82, -11513776);
		this.f_96547_.m_92883_(ms, "\u0441\u0432\u043E\u0438\u043C \u0430\u043A\u043A\u0430\u0443\u043D\u0442\u043E\u043C", 11, 91, -11513776);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) made in m_7856_; the two calls must stay paired.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The button sends id 0 with the menu's x, y and z to the server and also runs
		// handleButtonAction locally with the same arguments, so both sides act on the click.
		this.m_142416_(new Button(this.f_97735_ + 35, this.f_97736_ + 114, 42, 20, Component.m_237113_("\u24B7"), e -> {
			if (true) {
				CoptechMod.PACKET_HANDLER.sendToServer(new CustomPhoneAppMetallbankButtonMessage(0, x, y, z));
				CustomPhoneAppMetallbankButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}));
	}
}
