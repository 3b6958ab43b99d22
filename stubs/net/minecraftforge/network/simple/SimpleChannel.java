// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> byType = new HashMap<>();
	private final Map<Integer, Message<?>> byIndex = new HashMap<>();
	public final List<Object> received = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		Message<M> message = new Message<>(index, encoder, decoder, handler);
		byType.put(messageType, message);
		byIndex.put(index, message);
	}

	public <M> void sendToServer(M message) {
		ServerPlayer sender = Minecraft.m_91087_().serverPlayer;
		FriendlyByteBuf buffer = encode(message);
		// Nothing crosses a network: the encoded buffer is queued on the server's inbound list,
		// and the sender is taken from the client's serverPlayer field.
		sender.server.inbound.add(() -> receive(buffer, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender)));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		for (ServerPlayer player : target.players()) {
			FriendlyByteBuf buffer = encode(message);
			// Each target player gets its own buffer on its client's inbound queue, and the sender
			// is null, as in Forge for client-bound packets.
			player.client.inbound.add(() -> receive(buffer, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null)));
		}
	}

	@SuppressWarnings("unchecked")
	private <M> FriendlyByteBuf encode(M message) {
		Message<M> registered = (Message<M>) byType.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		buffer.writeInt(registered.index());
		registered.encoder().accept(message, buffer);
		return buffer;
	}

	@SuppressWarnings("unchecked")
	private <M> void receive(FriendlyByteBuf buffer, NetworkEvent.Context context) {
		Message<M> registered = (Message<M>) byIndex.get(buffer.readInt());
		M message = registered.decoder().apply(buffer);
		received.add(message);
		registered.handler().accept(message, () -> context);
	}
}
