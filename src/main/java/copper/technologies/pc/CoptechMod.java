/*
 * Mod entry point, built once by Forge. The constructor subscribes this instance to the Forge
 * event bus so tick() receives server ticks. It also attaches the sound, block, item and menu
 * deferred registers to the mod event bus. The class holds two pieces of static state: the network
 * channel with its running message id, and a queue of delayed server actions that tick() counts
 * down.
 */
package copper.technologies.pc;

import copper.technologies.pc.init.CoptechModBlocks;
import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.init.CoptechModMenus;
import copper.technologies.pc.init.CoptechModSounds;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("coptech")
public class CoptechMod {
	public static final String MODID = "coptech";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The client and server each accept only the exact version string "1", so changing
	 * PROTOCOL_VERSION makes peers with the old value incompatible.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public CoptechMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CoptechModSounds.REGISTRY.register(bus);
		CoptechModBlocks.REGISTRY.register(bus);
		CoptechModItems.REGISTRY.register(bus);
		CoptechModMenus.REGISTRY.register(bus);
	}

	/**
	 * Each call takes the next id from messageID, so ids depend on call order, and both sides must
	 * register the same messages in the same order to agree on them.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Each entry pairs an action with the number of server ticks it has left; the queue is
	 * concurrent, so queueServerWork can be called while tick() is iterating.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				// Counts down once per tick end, and an entry runs when it reaches exactly 0. For
				// example, queueServerWork(2, a) gives 1 after the first tick and runs a at the
				// second. A tick of 0 or less goes below zero, never matches, and so is never run.
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Due actions run only after the whole countdown pass, so anything they queue is first
			// decremented on the next tick.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
