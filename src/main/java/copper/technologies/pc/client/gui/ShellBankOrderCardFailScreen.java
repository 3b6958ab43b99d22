/*
 * ShellBank page shown when a card order fails, backed by ShellBankOrderCardFailMenu. It draws the
 * site texture and fixed labels, and adds an editable url box, which it publishes through the
 * shared guistate map. Keys go to the box while it reports m_93696_, and the box is ticked with
 * the screen. The Next and return buttons send ids 0 and 1 through
 * ShellBankOrderCardFailButtonMessage, to the server and to the local handler alike.
 */
package copper.technologies.pc.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.network.ShellBankOrderCardFailButtonMessage;
import copper.technologies.pc.world.inventory.ShellBankOrderCardFailMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShellBankOrderCardFailScreen extends AbstractContainerScreen<ShellBankOrderCardFailMenu> {
	private final static HashMap<String, Object> guistate = ShellBankOrderCardFailMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * Created in m_7856_; m_6305_, m_7933_ and m_181908_ all use it without a null check, so they
	 * rely on m_7856_ having run first.
	 */
	EditBox url;

	public ShellBankOrderCardFailScreen(ShellBankOrderCardFailMenu container, Inventory inventory,
			Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 250;
		this.f_97727_ = 170;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// The box is drawn after everything else in the frame, so it appears above the background
		// and labels.
		this.url.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/shellbank_site.png"));
		this.m_93133_(ms, this.f_97735_ - 1, this.f_97736_ + 0, 0, 0, 250, 170, 250, 170);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box reports m_93696_, it gets every key except Escape, and its return value is
		// used as is; Escape is checked first, so it always closes.
		if (url.m_93696_())
			return this.url.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Ticks the box along with the screen on every screen tick.
		url.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		this.f_96547_.m_92883_(ms, "Заказать карту ShellBank", 61, 45, -13382656);
		this.f_96547_.m_92883_(ms, "Моментальный заказ банковской карты", 34, 54, -1);
		this.f_96547_.m_92883_(ms, "Операция не выполнена!", 16, 81, -3407872);
		this.f_96547_.m_92883_(ms, "Для заказа держите в руке 20 пороха.", 16, 90, -10066330);
		this.f_96547_.m_92883_(ms, "Спасибо что пользуетесь нашим Банком!", 16, 108, -10066330);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		this.url = new EditBox(this.f_96547_, this.f_97735_ + 16, this.f_97736_ + 18, 180, 20,
				Component.m_237113_(""));
		// Each m_7856_ call makes a new box and replaces the "text:url" entry, so the static map
		// always holds the most recent box.
		guistate.put("text:url", url);
		this.url.m_94199_(32767);
		this.m_7787_(this.url);
		// Next sits just right of the 180-wide box (16 + 180 = 196) on the same row, and sends id
		// 0.
		this.m_142416_(new Button(this.f_97735_ + 196, this.f_97736_ + 18, 36, 20, Component.m_237113_("Next"),
				e -> {
					CoptechMod.PACKET_HANDLER.sendToServer(new ShellBankOrderCardFailButtonMessage(0, x, y, z));
					ShellBankOrderCardFailButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}));
		// Full-width button (16 + 216 = 232, within the 250 width) that sends id 1.
		this.m_142416_(new Button(this.f_97735_ + 16, this.f_97736_ + 126, 216, 20,
				Component.m_237113_("Вернуться в мой профиль"), e -> {
					CoptechMod.PACKET_HANDLER.sendToServer(new ShellBankOrderCardFailButtonMessage(1, x, y, z));
					ShellBankOrderCardFailButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}));
	}
}
