/*
 * Builds a 250 by 170 container screen for a menu tied to block coordinates x, y, z. It draws a
 * background texture with four status icons and five text labels, and adds eight buttons. Each
 * button sends a RedAppRedstoneButtonMessage carrying its index from 0 to 7 and the coordinates
 * through CoptechMod.PACKET_HANDLER. It also calls handleButtonAction locally with the same
 * values. The constructor copies the world, coordinates and player from the menu, and the button
 * callbacks later read them. m_7856_ sets a flag on f_96541_.f_91068_ to true, and m_7379_ sets it
 * back to false.
 */
package copper.technologies.pc.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.network.RedAppRedstoneButtonMessage;
import copper.technologies.pc.world.inventory.RedAppRedstoneMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RedAppRedstoneScreen extends AbstractContainerScreen<RedAppRedstoneMenu> {
	/**
	 * Refers to the same static map object as RedAppRedstoneMenu.guistate, so it is shared by
	 * every instance of both classes.
	 */
	private final static HashMap<String, Object> guistate = RedAppRedstoneMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu; every button message carries these unchanged to identify the
	 * targeted position.
	 */
	private final int x, y, z;
	private final Player entity;

	public RedAppRedstoneScreen(RedAppRedstoneMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These match the 250 by 170 background blit in m_7286_, so change both together.
		this.f_97726_ = 250;
		this.f_97727_ = 170;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order matters: m_7333_ runs first, then super, then m_7025_, so each later call is
		// drawn on top of the earlier ones.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/redstonemanager_gui.png"));
		// The offset of -1 shifts the background one pixel left of f_97735_.
		this.m_93133_(ms, this.f_97735_ - 1, this.f_97736_ + 0, 0, 0, 250, 170, 250, 170);

		// The on icons sit at 97, just left of the ON buttons that start at 115. The off icons sit
		// at 214, where the OFF buttons (169 plus width 45) end.
		RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/redstone_icon_on.png"));
		this.m_93133_(ms, this.f_97735_ + 97, this.f_97736_ + 63, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/redstone_icon_off.png"));
		this.m_93133_(ms, this.f_97735_ + 214, this.f_97736_ + 63, 0, 0, 16, 16, 16, 16);

                // The gear icons use row 108, the same y as the To ON and To OFF buttons.
                RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/gear_icon_off.png"));
                this.m_93133_(ms, this.f_97735_ + 214, this.f_97736_ + 108, 0, 0, 16, 16, 16, 16);

                RenderSystem.m_157456_(0, new ResourceLocation("coptech:textures/screens/gear_icon_on.png"));
                this.m_93133_(ms, this.f_97735_ + 97, this.f_97736_ + 108, 0, 0, 16, 16, 16, 16);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Returning true here keeps key 256 from reaching super.m_7933_; every other key falls
		// through to it.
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
		this.f_96547_.m_92883_(ms, "Menu:", 7, 18, -52480);
		this.f_96547_.m_92883_(ms, "Launching redstone", 97, 18, -1);
		this.f_96547_.m_92883_(ms, "and gear block", 97, 27, -1);
		// The labels line up with the rows below them: REDSTONE: at 45 sits above the ON/OFF row
		// at 63, and Gears block at 90 sits above the To ON/To OFF row at 108.
		this.f_96547_.m_92883_(ms, "REDSTONE:", 142, 45, -26266);
		this.f_96547_.m_92883_(ms, "Gears block", 133, 90, -26266);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the true set in m_7856_, here reached through Minecraft.m_91087_() rather than
		// f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The indices do not follow the layout order. From the top they are Command 3 at 36,
		// Redstone 2 at 63, Red-Torch 0 at 90 and Red-Block 1 at 117, so changing an index changes
		// which action a label triggers.
		this.m_142416_(new Button(this.f_97735_ + 7, this.f_97736_ + 90, 72, 20, Component.m_237113_("Red-Torch"), e -> {
			// The same index and coordinates go both to the server and to the local
			// handleButtonAction call, so both sides act on one click.
			CoptechMod.PACKET_HANDLER.sendToServer(new RedAppRedstoneButtonMessage(0, x, y, z));
			RedAppRedstoneButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 7, this.f_97736_ + 117, 72, 20, Component.m_237113_("Red-Block"),
				e -> {
					CoptechMod.PACKET_HANDLER.sendToServer(new RedAppRedstoneButtonMessage(1, x, y, z));
					RedAppRedstoneButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}));
		this.m_142416_(new Button(this.f_97735_ + 7, this.f_97736_ + 63, 72, 20, Component.m_237113_("Redstone"),
				e -> {
					CoptechMod.PACKET_HANDLER.sendToServer(new RedAppRedstoneButtonMessage(2, x, y, z));
					RedAppRedstoneButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}));
		this.m_142416_(new Button(this.f_97735_ + 7, this.f_97736_ + 36, 72, 20, Component.m_237113_("Command"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new RedAppRedstoneButtonMessage(3, x, y, z));
			RedAppRedstoneButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		// ON and OFF send 4 and 5 on the redstone row. To ON and To OFF below send 6 and 7 on the
		// gear row.
		this.m_142416_(new Button(this.f_97735_ + 115, this.f_97736_ + 63, 45, 20, Component.m_237113_("ON"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new RedAppRedstoneButtonMessage(4, x, y, z));
			RedAppRedstoneButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 169, this.f_97736_ + 63, 45, 20, Component.m_237113_("OFF"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new RedAppRedstoneButtonMessage(5, x, y, z));
			RedAppRedstoneButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 115, this.f_97736_ + 108, 45, 20, Component.m_237113_("To ON"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new RedAppRedstoneButtonMessage(6, x, y, z));
			RedAppRedstoneButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 169, this.f_97736_ + 108, 45, 20, Component.m_237113_("To OFF"), e -> {
			CoptechMod.PACKET_HANDLER.sendToServer(new RedAppRedstoneButtonMessage(7, x, y, z));
			RedAppRedstoneButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
	}
}
