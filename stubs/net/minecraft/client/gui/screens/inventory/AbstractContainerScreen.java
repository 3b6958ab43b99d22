// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97735_;
	protected int f_97736_;
	protected final T f_97732_;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
	}

	public T getMenu() {
		return f_97732_;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
		this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		// Items become recorded text lines here; Minecraft draws them in their slots.
		this.m_7286_(poseStack, partialTick, mouseX, mouseY);
		for (Slot slot : f_97732_.f_38839_) {
			if (!slot.getItem().m_41619_())
				f_96541_.record("item " + ForgeRegistries.ITEMS.getKey(slot.getItem().m_41720_()) + " " + slot.getItem().m_41613_());
		}
		super.m_6305_(poseStack, mouseX, mouseY, partialTick);
		this.m_7027_(poseStack, mouseX, mouseY);
	}

	protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
	}

	protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
	}

	protected void m_181908_() {
	}

	@Override
	public void tick() {
		// Always calls the container tick; Minecraft closes the container instead when the player
		// is dead or removed.
		this.m_181908_();
	}

	@Override
	public void m_7379_() {
		this.f_96541_.f_91074_.m_6915_();
		super.m_7379_();
	}
}
