// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final KeyboardHandler f_91068_ = new KeyboardHandler();
	public final Font font = new Font();
	public final List<String> chat = new ArrayList<>();
	public final Queue<Runnable> inbound = new ArrayDeque<>();
	public ServerPlayer serverPlayer;
	private List<String> frame;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public void m_91152_(Screen screen) {
		this.f_91080_ = screen;
		// Sized to a fixed 427 by 240 here; Minecraft uses the window's scaled size and calls
		// removed on the old screen.
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	public void tick() {
		// Only runs queued tasks and the screen tick, unlike the game's full client tick.
		while (!inbound.isEmpty())
			inbound.poll().run();
		if (f_91080_ != null)
			f_91080_.tick();
	}

	public List<String> render() {
		frame = new ArrayList<>();
		if (f_91080_ != null) {
			record("screen " + f_91080_.getClass().getSimpleName());
			f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
		}
		List<String> drawn = frame;
		frame = null;
		return drawn;
	}

	public void record(String line) {
		if (frame != null)
			frame.add(line);
	}

	public void press(String label) {
		for (GuiEventListener child : f_91080_.children()) {
			if (child instanceof Button button && button.getMessage().getString().equals(label)) {
				button.m_5691_();
				return;
			}
		}
		throw new IllegalStateException("No button " + label + " on " + f_91080_.getClass().getSimpleName());
	}

	public void type(String text) {
		for (GuiEventListener child : f_91080_.children()) {
			if (child instanceof EditBox) {
				f_91080_.setFocused(child);
				break;
			}
		}
		for (char c : text.toCharArray())
			f_91080_.m_5534_(c, 0);
	}

	public void useItem(InteractionHand hand) {
		ServerPlayer player = serverPlayer;
		player.server.inbound.add(() -> player.m_21120_(hand).m_41720_().m_7203_(player.f_19853_, player, hand));
		f_91074_.m_21120_(hand).m_41720_().m_7203_(f_91073_, f_91074_, hand);
	}
}
