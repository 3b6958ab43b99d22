/*
 * Plays the coptech:phone_use sound at the given position, then reads the "app" string from the
 * entity's two item stacks, taken from m_21205_ and m_21206_. It checks that string against five
 * names in a fixed order: metallbank, shellbank, xyz, rwave and light. Each match on a
 * ServerPlayer opens the matching phone menu through NetworkHooks.openScreen, with the block
 * position at x, y, z as extra data. The five checks are separate ifs, not an else-if chain, so
 * two stacks holding different app names lead to two openScreen calls, in that order. An entity
 * with no matching stack hears the sound and gets no screen.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.world.inventory.CustomPhoneAppMetallbankMenu;
import copper.technologies.pc.world.inventory.CustomPhoneAppShareLightMenu;
import copper.technologies.pc.world.inventory.CustomPhoneAppShellbankMenu;
import copper.technologies.pc.world.inventory.CustomPhoneAppXYZCloudMenu;
import copper.technologies.pc.world.inventory.CustomPhoneDesktopMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class CustomPhoneOpenAppProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The sound plays only when the world is a Level. Any other LevelAccessor skips it but
		// still reaches the app checks below.
		if (world instanceof Level _level) {
			// When m_5776_ is false, the sound goes through m_5594_ with a null player. Otherwise
			// it goes through m_7785_ with false as the last argument.
			if (!_level.m_5776_()) {
				_level.m_5594_(null, new BlockPos(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL, (float) 1, (float) 1);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL,
						(float) 1, (float) 1, false);
			}
		}
		// Either stack can trigger the menu, because the two reads are joined by OR. A non-living
		// entity falls back to ItemStack.f_41583_ on both sides.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
				.equals("metallbank")
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
						.equals("metallbank")) {
			// Screens open only for a ServerPlayer. Any other entity, and any call made with a
			// client-side entity, gets the sound alone.
			if (entity instanceof ServerPlayer _ent) {
				// The same position goes to openScreen as its extra data and into a new buffer for
				// the menu built in m_7208_. Both menus therefore receive the same coordinates.
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						// The screen title is this literal text, passed as is to
						// Component.m_237113_.
						return Component.m_237113_("CustomPhoneAppMetallbank");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new CustomPhoneAppMetallbankMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
				.equals("shellbank")
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
						.equals("shellbank")) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("CustomPhoneAppShellbank");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new CustomPhoneAppShellbankMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
				.equals("xyz")
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
						.equals("xyz")) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("CustomPhoneAppXYZCloud");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new CustomPhoneAppXYZCloudMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		// "rwave" has no app menu of its own in this file. It opens CustomPhoneDesktopMenu with
		// the title "CustomPhoneDesktop".
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
				.equals("rwave")
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
						.equals("rwave")) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("CustomPhoneDesktop");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new CustomPhoneDesktopMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		// "light" is checked last, so if the other stack matched an earlier name, this openScreen
		// call comes after that one.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
				.equals("light")
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("app")
						.equals("light")) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("CustomPhoneAppShareLight");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new CustomPhoneAppShareLightMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
