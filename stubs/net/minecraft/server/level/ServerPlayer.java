// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.server.level;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final Minecraft client;
	private final ItemStack[] sentSlots = new ItemStack[41];
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, Minecraft client) {
		super(level, name);
		this.server = server;
		this.client = client;
	}

	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	@Override
	public void m_6915_() {
		client.inbound.add(() -> client.f_91074_.clientSideCloseContainer());
		doCloseContainer();
	}

	public void doCloseContainer() {
		f_36096_.m_6877_(this);
		super.m_6915_();
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		String text = message.getString();
		// Drops actionBar, which in the game puts the message above the hotbar instead of in chat.
		client.inbound.add(() -> client.chat.add(text));
	}

	// A change of dimension gives the client a new player, as the game's respawn packet does, and sends it the inventory again.
	public void teleport(ServerLevel level, double x, double y, double z) {
		boolean changed = f_19853_ != level;
		f_19853_ = level;
		setPos(x, y, z);
		String name = m_7755_().getString();
		client.inbound.add(() -> {
			if (changed)
				client.f_91074_ = new LocalPlayer(client, client.f_91073_ = new ClientLevel(level.m_46472_()), name);
			client.f_91074_.setPos(x, y, z);
		});
		if (changed) {
			Arrays.fill(sentSlots, null);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
		}
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
		Inventory inventory = m_150109_();
		for (int slot = 0; slot < sentSlots.length; slot++) {
			if (sentSlots[slot] == null || !ItemStack.matches(sentSlots[slot], inventory.m_8020_(slot))) {
				sentSlots[slot] = inventory.m_8020_(slot).m_41777_();
				ItemStack sent = sentSlots[slot].m_41777_();
				int index = slot;
				client.inbound.add(() -> client.f_91074_.m_150109_().m_6836_(index, sent));
			}
		}
	}
}
