/*
 * Plays a phone sound at the given position, then runs an app-install animation for a player by
 * opening a chain of menu screens. Each screen is queued with CoptechMod.queueServerWork from
 * inside the callback that opened the screen before it. The entity's dimension, its m_20186_ value
 * and the world-wide SatelliteOn flag decide which chain runs. One path shows two screens and then
 * the failure screen. Another steps through screens 1 to 9 and ends in success or failure, and
 * every other case fails at once. On success the matching held stack gets its "app" tag set to
 * "xyz".
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.CoptechMod;
import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;
import copper.technologies.pc.world.inventory.CustomPhoneInstall1Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstall2Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstall3Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstall4Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstall5Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstall6Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstall7Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstall8Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstall9Menu;
import copper.technologies.pc.world.inventory.CustomPhoneInstallDoneMenu;
import copper.technologies.pc.world.inventory.CustomPhoneInstallFailedMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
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

public class PhoneInstallXYZCloudProcedure {
	/**
	 * x, y and z set the sound position, and are turned into a new BlockPos at each step to give
	 * the position written into every menu's buffer. A null entity returns before any sound or
	 * screen.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The sound plays before any dimension check, so every call makes it, whether the install
		// later works or fails. The level's m_5776_ flag picks which of the two sound calls runs,
		// both with volume 1 and pitch 1. A world that is not a Level gets no sound.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")),
						SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL, 1,
						1, false);
			}
		}
		// Without the satellite the install fails in this dimension after a short progress
		if (entity.f_19853_.m_46472_() == Level.f_46429_ && !CoptechModVariables.MapVariables.get(world).SatelliteOn) {
			// This branch needs both the f_46429_ dimension and SatelliteOn false. Screen 1 opens
			// at once, screen 2 opens 40 units later, and the failure screen opens 10 after that,
			// 50 in all.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				// Each MenuProvider gives a literal title and passes the menu constructor a fresh
				// buffer that holds only the block position.
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("CustomPhoneInstall1");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new CustomPhoneInstall1Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			// The timers are queued even when the entity is not a ServerPlayer; their callbacks
			// then run but open nothing.
			CoptechMod.queueServerWork(40, () -> {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos(x, y, z);
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("CustomPhoneInstall2");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new CustomPhoneInstall2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
				// Because this call sits inside the previous callback, its delay counts from when
				// screen 2 opened, not from the start of execute.
				CoptechMod.queueServerWork(10, () -> {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = new BlockPos(x, y, z);
						NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("CustomPhoneInstallFailed");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new CustomPhoneInstallFailedMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				});
			});
		} else if (entity.f_19853_.m_46472_() == Level.f_46428_ && entity.m_20186_() >= 10 || CoptechModVariables.MapVariables.get(world).SatelliteOn) {
			// && binds tighter than ||, so this runs when either the entity is in the f_46428_
			// dimension with m_20186_ at least 10, or SatelliteOn is true. Since the first branch
			// only catches SatelliteOn false, a true flag sends every dimension down this path.
			CoptechMod.queueServerWork(3, () -> {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos(x, y, z);
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("CustomPhoneInstall1");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new CustomPhoneInstall1Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
				// Each step re-checks instanceof ServerPlayer and rebuilds the BlockPos from the
				// captured doubles, so the steps share nothing but entity and the coordinates.
				CoptechMod.queueServerWork(3, () -> {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = new BlockPos(x, y, z);
						NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("CustomPhoneInstall2");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new CustomPhoneInstall2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
					CoptechMod.queueServerWork(2, () -> {
						if (entity instanceof ServerPlayer _ent) {
							BlockPos _bpos = new BlockPos(x, y, z);
							NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return Component.m_237113_("CustomPhoneInstall3");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									return new CustomPhoneInstall3Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
								}
							}, _bpos);
						}
						CoptechMod.queueServerWork(1, () -> {
							if (entity instanceof ServerPlayer _ent) {
								BlockPos _bpos = new BlockPos(x, y, z);
								NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
									@Override
									public Component m_5446_() {
										return Component.m_237113_("CustomPhoneInstall4");
									}

									@Override
									public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
										return new CustomPhoneInstall4Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
									}
								}, _bpos);
							}
							CoptechMod.queueServerWork(1, () -> {
								if (entity instanceof ServerPlayer _ent) {
									BlockPos _bpos = new BlockPos(x, y, z);
									NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
										@Override
										public Component m_5446_() {
											return Component.m_237113_("CustomPhoneInstall5");
										}

										@Override
										public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
											return new CustomPhoneInstall5Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
										}
									}, _bpos);
								}
								CoptechMod.queueServerWork(1, () -> {
									if (entity instanceof ServerPlayer _ent) {
										BlockPos _bpos = new BlockPos(x, y, z);
										NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
											@Override
											public Component m_5446_() {
												return Component.m_237113_("CustomPhoneInstall6");
											}

											@Override
											public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
												return new CustomPhoneInstall6Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
											}
										}, _bpos);
									}
									CoptechMod.queueServerWork(3, () -> {
										if (entity instanceof ServerPlayer _ent) {
											BlockPos _bpos = new BlockPos(x, y, z);
											NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
												@Override
												public Component m_5446_() {
													return Component.m_237113_("CustomPhoneInstall7");
												}

												@Override
												public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
													return new CustomPhoneInstall7Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
												}
											}, _bpos);
										}
										CoptechMod.queueServerWork(5, () -> {
											if (entity instanceof ServerPlayer _ent) {
												BlockPos _bpos = new BlockPos(x, y, z);
												NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
													@Override
													public Component m_5446_() {
														return Component.m_237113_("CustomPhoneInstall8");
													}

													@Override
													public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
														return new CustomPhoneInstall8Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
													}
												}, _bpos);
											}
											// Screen 9 opens 33 units after the first queue call
											// (3+3+2+1+1+1+3+5+14). The done screen then follows 2
											// later, at 35, or the failure screen 20 later, at 53.
											CoptechMod.queueServerWork(14, () -> {
												if (entity instanceof ServerPlayer _ent) {
													BlockPos _bpos = new BlockPos(x, y, z);
													NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
														@Override
														public Component m_5446_() {
															return Component.m_237113_("CustomPhoneInstall9");
														}

														@Override
														public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
															return new CustomPhoneInstall9Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
														}
													}, _bpos);
												}
												// The held items are read only now, after screen 9,
												// so whatever the entity holds at this moment
												// decides the outcome. The main hand is checked
												// first against ENOHPELET_IRON_CUSTOM_ON and
												// ENOHPELET_COPPER_CUSTOM_ON. A non-living entity
												// counts as holding an empty stack, which matches
												// neither item.
												if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_)
														.m_41720_() == CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()
														|| (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_)
																.m_41720_() == CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()) {
													(entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("app", "xyz");
													// The "app" tag was written just before this timer,
													// so it is set even when the entity is not a
													// ServerPlayer and no done screen opens.
													CoptechMod.queueServerWork(2, () -> {
														if (entity instanceof ServerPlayer _ent) {
															BlockPos _bpos = new BlockPos(x, y, z);
															NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
																@Override
																public Component m_5446_() {
																	return Component.m_237113_("CustomPhoneInstallDone");
																}

																@Override
																public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
																	return new CustomPhoneInstallDoneMenu(id, inventory,
																			new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
																}
															}, _bpos);
														}
													});
												} else if ((entity instanceof LivingEntity _livEnt11 ? _livEnt11.m_21206_() : ItemStack.f_41583_)
														.m_41720_() == CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()
														|| (entity instanceof LivingEntity _livEnt13 ? _livEnt13.m_21206_() : ItemStack.f_41583_)
																.m_41720_() == CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()) {
													(entity instanceof LivingEntity _livEnt15 ? _livEnt15.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("app", "xyz");
													// The off hand (m_21206_) is checked the same way
													// only when the main hand did not match. If both
													// hands match, only the main-hand stack gets the
													// tag.
													CoptechMod.queueServerWork(2, () -> {
														if (entity instanceof ServerPlayer _ent) {
															BlockPos _bpos = new BlockPos(x, y, z);
															NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
																@Override
																public Component m_5446_() {
																	return Component.m_237113_("CustomPhoneInstallDone");
																}

																@Override
																public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
																	return new CustomPhoneInstallDoneMenu(id, inventory,
																			new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
																}
															}, _bpos);
														}
													});
												} else {
													// Neither hand holds one of the two items, so no tag
													// is written and the failure screen comes after 20
													// instead of 2.
													CoptechMod.queueServerWork(20, () -> {
														if (entity instanceof ServerPlayer _ent) {
															BlockPos _bpos = new BlockPos(x, y, z);
															NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
																@Override
																public Component m_5446_() {
																	return Component.m_237113_("CustomPhoneInstallFailed");
																}

																@Override
																public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
																	return new CustomPhoneInstallFailedMenu(id, inventory,
																			new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
																}
															}, _bpos);
														}
													});
												}
											});
										});
									});
								});
							});
						});
					});
				});
			});
		} else {
			// Any other case fails at once, with no delay and none of the numbered screens. This
			// covers the f_46428_ dimension with m_20186_ below 10 and any other dimension while
			// SatelliteOn is false.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("CustomPhoneInstallFailed");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new CustomPhoneInstallFailedMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
