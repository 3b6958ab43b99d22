/*
 * Keeps three kinds of mod state. WorldVariables is saved separately for each server level,
 * MapVariables is saved once in one fixed level and shared, and PlayerVariables is a capability
 * attached to every Player. The server holds the saved copies; SavedDataSyncMessage and
 * PlayerVariablesSyncMessage copy them to clients, which keep the clientSide statics or the local
 * player's capability. After changing a value, server code calls syncData or syncPlayerVariables,
 * or the change stays unsynced. Player data is also pushed on login, respawn and dimension change,
 * and copied onto the new entity when a player is cloned.
 */
package copper.technologies.pc.network;

import copper.technologies.pc.CoptechMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CoptechModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers both sync messages with their encoder, decoder constructor and handler.
		// Messages cannot be sent before this setup step has run.
		CoptechMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CoptechMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registers the PlayerVariables type so that PLAYER_VARIABLES_CAPABILITY can be resolved
		// for attached providers.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends only when m_5776_() is false, the same check syncData uses before sending. If
			// the capability is missing, orElse sends a fresh default PlayerVariables instead of
			// nothing.
			if (!event.getEntity().f_19853_.m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().f_19853_.m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().f_19853_.m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old entity is revived first so that its getCapability returns its stored data.
			// Without this, orElse would copy default values onto the new player.
			event.getOriginal().revive();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// All 16 fields are copied one by one. A new field must be added here, in writeNBT, in
			// readNBT and in the PlayerVariablesSyncMessage handler, or it will be lost on death,
			// on save or on the client.
			clone.Locate_X = original.Locate_X;
			clone.Locate_Y = original.Locate_Y;
			clone.Locate_Z = original.Locate_Z;
			clone.PlayerDeadX = original.PlayerDeadX;
			clone.PlayerDeadY = original.PlayerDeadY;
			clone.PlayerDeadZ = original.PlayerDeadZ;
			clone.PlayerTVrvd = original.PlayerTVrvd;
			clone.ShellbankBalance = original.ShellbankBalance;
			clone.ShareLight = original.ShareLight;
			clone.PlayerXYZenable = original.PlayerXYZenable;
			clone.Notification = original.Notification;
			clone.PlayerTVmode = original.PlayerTVmode;
			clone.PlayerTVmessage = original.PlayerTVmessage;
			clone.PlayerTVmusic = original.PlayerTVmusic;
			clone.player_name = original.player_name;
			clone.mail = original.mail;
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().f_19853_.m_5776_()) {
				// Sends both saved-data objects to this one player only, tagging them type 0 for
				// map data and type 1 for world data. These tags must match the branch in
				// SavedDataSyncMessage.
				SavedData mapdata = MapVariables.get(event.getEntity().f_19853_);
				SavedData worlddata = WorldVariables.get(event.getEntity().f_19853_);
				if (mapdata != null)
					CoptechMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, mapdata));
				if (worlddata != null)
					CoptechMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, worlddata));
			}
		}
	}

	/**
	 * Research values kept separately in each server level's data storage under DATA_NAME, all
	 * starting at 0.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "coptech_worldvars";
		public double research_end = 0;
		public double research_skulk = 0;
		public double research_prisma = 0;

		/**
		 * Factory passed to the data storage for an existing save; it builds an empty object and
		 * fills it with read.
		 */
		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			research_end = nbt.m_128459_("research_end");
			research_skulk = nbt.m_128459_("research_skulk");
			research_prisma = nbt.m_128459_("research_prisma");
		}

		/**
		 * Writes the same three keys that read expects, so the key names in the two methods must
		 * stay identical.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("research_end", research_end);
			nbt.m_128347_("research_skulk", research_skulk);
			nbt.m_128347_("research_prisma", research_prisma);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// The object is flagged through m_77762_ first, so the change is saved even on the
			// client, where nothing is sent. On a server level the data goes to every player in
			// that level's dimension as type 1.
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				CoptechMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * The client's copy, replaced as a whole object by SavedDataSyncMessage rather than
		 * updated field by field.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// Loads the existing data or creates it with the no-argument constructor, per
				// ServerLevel. Any other LevelAccessor, such as a client world, gets clientSide.
				return level.m_8895_().m_164861_(e -> WorldVariables.load(e), WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * World-wide values stored once in the level picked by Level.f_46428_, whatever level the
	 * caller passes. SMS and smsuser start as the four-letter text "null", not a Java null.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "coptech_mapvars";
		public String time = "";
		public String weather = "";
		public String TVconsole = "";
		public String WorldTVmessage = "";
		public String WorldTVmusic = "";
		public String lucky = "";
		public String SMS = "null";
		public String smsuser = "null";
		public double WorldTVchannel = 0;
		public double WorldTVrvd = 0;
		public boolean SatelliteOn = false;
		public boolean musicban = false;
		public boolean LuckySMS = false;

		/**
		 * Factory passed to the data storage for an existing save; it builds an empty object and
		 * fills it with read.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Reads back the keys written by m_7176_, using the string, double or boolean getter that
		 * matches each field.
		 */
		public void read(CompoundTag nbt) {
			time = nbt.m_128461_("time");
			weather = nbt.m_128461_("weather");
			TVconsole = nbt.m_128461_("TVconsole");
			WorldTVmessage = nbt.m_128461_("WorldTVmessage");
			WorldTVmusic = nbt.m_128461_("WorldTVmusic");
			lucky = nbt.m_128461_("lucky");
			SMS = nbt.m_128461_("SMS");
			smsuser = nbt.m_128461_("smsuser");
			WorldTVchannel = nbt.m_128459_("WorldTVchannel");
			WorldTVrvd = nbt.m_128459_("WorldTVrvd");
			SatelliteOn = nbt.m_128471_("SatelliteOn");
			musicban = nbt.m_128471_("musicban");
			LuckySMS = nbt.m_128471_("LuckySMS");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("time", time);
			nbt.m_128359_("weather", weather);
			nbt.m_128359_("TVconsole", TVconsole);
			nbt.m_128359_("WorldTVmessage", WorldTVmessage);
			nbt.m_128359_("WorldTVmusic", WorldTVmusic);
			nbt.m_128359_("lucky", lucky);
			nbt.m_128359_("SMS", SMS);
			nbt.m_128359_("smsuser", smsuser);
			nbt.m_128347_("WorldTVchannel", WorldTVchannel);
			nbt.m_128347_("WorldTVrvd", WorldTVrvd);
			nbt.m_128379_("SatelliteOn", SatelliteOn);
			nbt.m_128379_("musicban", musicban);
			nbt.m_128379_("LuckySMS", LuckySMS);
			return nbt;
		}

		/**
		 * Unlike WorldVariables, this sends to all connected players, because every dimension
		 * shares this single copy.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				CoptechMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// Every server-side accessor resolves to the server's Level.f_46428_ level, so all
				// dimensions read and write the same object. A client world gets clientSide.
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		public int type;
		public SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			// Type 0 decodes as MapVariables and any other value as WorldVariables. The tag is
			// then read into the matching empty object.
			this.data = this.type == 0 ? new MapVariables() : new WorldVariables();
			if (this.data instanceof MapVariables _mapvars)
				_mapvars.read(buffer.m_130260_());
			else if (this.data instanceof WorldVariables _worldvars)
				_worldvars.read(buffer.m_130260_());
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			// Writes the type first, then the tag, matching the order in which the decoding
			// constructor reads them.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The swap is queued with enqueueWork and runs later, not on the network call. It is
			// skipped when this is received on the server.
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// The client's static is replaced with the decoded object, so any client code
					// holding an object from an earlier get keeps the old values.
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
					else
						WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get the provider, under coptech:player_variables, and each
			// provider owns one PlayerVariables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("coptech", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Returns the owned object only for PLAYER_VARIABLES_CAPABILITY and an empty optional
			// for any other capability.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			// Saving and loading go through writeNBT and readNBT, so the player's values are
			// stored with the entity data.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public double Locate_X = 0;
		public double Locate_Y = 0;
		public double Locate_Z = 0;
		public double PlayerDeadX = 0;
		public double PlayerDeadY = 0;
		public double PlayerDeadZ = 0;
		public double PlayerTVrvd = 0;
		public double ShellbankBalance = 0;
		public boolean ShareLight = false;
		public boolean PlayerXYZenable = false;
		public boolean Notification = true;
		public String PlayerTVmode = "";
		public String PlayerTVmessage = "";
		public String PlayerTVmusic = "";
		public String player_name = "";
		/**
		 * Starts as the four-letter text "null", not a Java null.
		 */
		public String mail = "null";

		public void syncPlayerVariables(Entity entity) {
			// Sends only for a ServerPlayer, and only to that player. Called on a client entity,
			// it does nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				CoptechMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("Locate_X", Locate_X);
			nbt.m_128347_("Locate_Y", Locate_Y);
			nbt.m_128347_("Locate_Z", Locate_Z);
			nbt.m_128347_("PlayerDeadX", PlayerDeadX);
			nbt.m_128347_("PlayerDeadY", PlayerDeadY);
			nbt.m_128347_("PlayerDeadZ", PlayerDeadZ);
			nbt.m_128347_("PlayerTVrvd", PlayerTVrvd);
			nbt.m_128347_("ShellbankBalance", ShellbankBalance);
			nbt.m_128379_("ShareLight", ShareLight);
			nbt.m_128379_("PlayerXYZenable", PlayerXYZenable);
			nbt.m_128379_("Notification", Notification);
			nbt.m_128359_("PlayerTVmode", PlayerTVmode);
			nbt.m_128359_("PlayerTVmessage", PlayerTVmessage);
			nbt.m_128359_("PlayerTVmusic", PlayerTVmusic);
			nbt.m_128359_("player_name", player_name);
			nbt.m_128359_("mail", mail);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// The tag is cast to CompoundTag, so any other tag type throws a ClassCastException.
			CompoundTag nbt = (CompoundTag) Tag;
			Locate_X = nbt.m_128459_("Locate_X");
			Locate_Y = nbt.m_128459_("Locate_Y");
			Locate_Z = nbt.m_128459_("Locate_Z");
			PlayerDeadX = nbt.m_128459_("PlayerDeadX");
			PlayerDeadY = nbt.m_128459_("PlayerDeadY");
			PlayerDeadZ = nbt.m_128459_("PlayerDeadZ");
			PlayerTVrvd = nbt.m_128459_("PlayerTVrvd");
			ShellbankBalance = nbt.m_128459_("ShellbankBalance");
			ShareLight = nbt.m_128471_("ShareLight");
			PlayerXYZenable = nbt.m_128471_("PlayerXYZenable");
			Notification = nbt.m_128471_("Notification");
			PlayerTVmode = nbt.m_128461_("PlayerTVmode");
			PlayerTVmessage = nbt.m_128461_("PlayerTVmessage");
			PlayerTVmusic = nbt.m_128461_("PlayerTVmusic");
			player_name = nbt.m_128461_("player_name");
			mail = nbt.m_128461_("mail");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decodes by reading one tag into a fresh PlayerVariables.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Fields are copied into the local player's existing capability object rather than
			// replacing it, so client code holding that object sees the new values. If the
			// capability is missing, the values go into a throwaway object.
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.Locate_X = message.data.Locate_X;
					variables.Locate_Y = message.data.Locate_Y;
					variables.Locate_Z = message.data.Locate_Z;
					variables.PlayerDeadX = message.data.PlayerDeadX;
					variables.PlayerDeadY = message.data.PlayerDeadY;
					variables.PlayerDeadZ = message.data.PlayerDeadZ;
					variables.PlayerTVrvd = message.data.PlayerTVrvd;
					variables.ShellbankBalance = message.data.ShellbankBalance;
					variables.ShareLight = message.data.ShareLight;
					variables.PlayerXYZenable = message.data.PlayerXYZenable;
					variables.Notification = message.data.Notification;
					variables.PlayerTVmode = message.data.PlayerTVmode;
					variables.PlayerTVmessage = message.data.PlayerTVmessage;
					variables.PlayerTVmusic = message.data.PlayerTVmusic;
					variables.player_name = message.data.player_name;
					variables.mail = message.data.mail;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
