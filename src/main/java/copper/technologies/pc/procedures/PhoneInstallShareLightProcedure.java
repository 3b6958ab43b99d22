/*
 * Runs a phone install sequence for an entity. It plays a phone sound, then looks at the key of
 * the entity's level (m_46472_), its m_20186_ value and the world-wide SatelliteOn flag, and
 * either shows a failure screen or walks the player through a chain of install screens. Each step
 * is queued through CoptechMod.queueServerWork from inside the previous step's callback, so the
 * delays add up and the steps run in order. At the end of the chain the entity's held stacks are
 * checked: a matching custom phone gets an "app" tag of "light" and the player's ShareLight
 * variable is cleared; otherwise the failure screen opens.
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

public class PhoneInstallShareLightProcedure {
	/**
	 * x, y and z are used only for the sound position and as the block position sent with each
	 * menu. A null entity ends the call before anything happens, including the sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The phone_use sound plays whenever world is a Level, before any condition is checked, so
		// a failed install still makes the sound. The m_5776_ check chooses between two level
		// sound calls: one takes a null player and a BlockPos, the other takes raw coordinates.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, new BlockPos(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("coptech:phone_use")), SoundSource.NEUTRAL,
						1, 1, false);
			}
		}
		{
			// There are three outcomes. Because && binds tighter than ||, the second test reads
			// (level key is f_46428_ and m_20186_ >= 10) or SatelliteOn. With SatelliteOn true the
			// chain therefore runs under any level key, including f_46429_, which the first test
			// catches only when SatelliteOn is false. Example: under f_46428_ at m_20186_ 5 with
			// SatelliteOn false, both tests fail and the failure screen opens at once.
			Entity _ent = entity;
			// In the Nether without the satellite the install starts and then fails
			if (_ent.f_19853_.m_46472_() == Level.f_46429_ && !CoptechModVariables.MapVariables.get(world).SatelliteOn) {
				if (entity instanceof ServerPlayer _player) {
					// Only a ServerPlayer is shown screens. This first screen opens immediately,
					// while the successful chain delays its own first screen.
					NetworkHooks.openScreen(_player, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("CustomPhoneInstall1");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// Each menu is built from a fresh buffer that holds only the block
							// position, matching the position passed to openScreen. Every provider
							// in this class repeats this pattern with a different title and menu
							// class.
							FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

							_packetBuffer.m_130064_(new BlockPos(x, y, z));
							return new CustomPhoneInstall1Menu(id, inventory, _packetBuffer);
						}
					}, new BlockPos(x, y, z));
				}
				// The delays nest: Install2 is queued 40 after Install1 opens, and the failure
				// screen 10 after Install2. This branch therefore finishes 50 after the call and
				// never tags an item or touches ShareLight.
				CoptechMod.queueServerWork(40, () -> {
					if (entity instanceof ServerPlayer _player) {
						NetworkHooks.openScreen(_player, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("CustomPhoneInstall2");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

								_packetBuffer.m_130064_(new BlockPos(x, y, z));
								return new CustomPhoneInstall2Menu(id, inventory, _packetBuffer);
							}
						}, new BlockPos(x, y, z));
					}
					CoptechMod.queueServerWork(10, () -> {
						if (entity instanceof ServerPlayer _player) {
							NetworkHooks.openScreen(_player, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return Component.m_237113_("CustomPhoneInstallFailed");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

									_packetBuffer.m_130064_(new BlockPos(x, y, z));
									return new CustomPhoneInstallFailedMenu(id, inventory, _packetBuffer);
								}
							}, new BlockPos(x, y, z));
						}
					});
				});
			} else if (entity.f_19853_.m_46472_() == Level.f_46428_ && entity.m_20186_() >= 10 || CoptechModVariables.MapVariables.get(world).SatelliteOn) {
				// Step through the install screens, then tag the held phone
				CoptechMod.queueServerWork(3, () -> {
					// The first screen opens 3 after the call. Each later step is queued from
					// inside the step before it, so no step starts until its predecessor has run.
					if (entity instanceof ServerPlayer _player) {
						NetworkHooks.openScreen(_player, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("CustomPhoneInstall1");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

								_packetBuffer.m_130064_(new BlockPos(x, y, z));
								return new CustomPhoneInstall1Menu(id, inventory, _packetBuffer);
							}
						}, new BlockPos(x, y, z));
					}
					// Timing measured from the call: Install2 at 6, Install3 at 8, Install4 at 9,
					// Install5 at 10, Install6 at 11, Install7 at 14, Install8 at 19 and Install9
					// at 33. The done screen follows at 35, or the failure screen at 53.
					CoptechMod.queueServerWork(3, () -> {
						if (entity instanceof ServerPlayer _player) {
							NetworkHooks.openScreen(_player, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return Component.m_237113_("CustomPhoneInstall2");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

									_packetBuffer.m_130064_(new BlockPos(x, y, z));
									return new CustomPhoneInstall2Menu(id, inventory, _packetBuffer);
								}
							}, new BlockPos(x, y, z));
						}
						CoptechMod.queueServerWork(2, () -> {
							if (entity instanceof ServerPlayer _player) {
								NetworkHooks.openScreen(_player, new MenuProvider() {
									@Override
									public Component m_5446_() {
										return Component.m_237113_("CustomPhoneInstall3");
									}

									@Override
									public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
										FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

										_packetBuffer.m_130064_(new BlockPos(x, y, z));
										return new CustomPhoneInstall3Menu(id, inventory, _packetBuffer);
									}
								}, new BlockPos(x, y, z));
							}
							CoptechMod.queueServerWork(1, () -> {
								if (entity instanceof ServerPlayer _player) {
									NetworkHooks.openScreen(_player, new MenuProvider() {
										@Override
										public Component m_5446_() {
											return Component.m_237113_("CustomPhoneInstall4");
										}

										@Override
										public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
											FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

											_packetBuffer.m_130064_(new BlockPos(x, y, z));
											return new CustomPhoneInstall4Menu(id, inventory, _packetBuffer);
										}
									}, new BlockPos(x, y, z));
								}
								CoptechMod.queueServerWork(1, () -> {
									if (entity instanceof ServerPlayer _player) {
										NetworkHooks.openScreen(_player, new MenuProvider() {
											@Override
											public Component m_5446_() {
												return Component.m_237113_("CustomPhoneInstall5");
											}

											@Override
											public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
												FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

												_packetBuffer.m_130064_(new BlockPos(x, y, z));
												return new CustomPhoneInstall5Menu(id, inventory, _packetBuffer);
											}
										}, new BlockPos(x, y, z));
									}
									CoptechMod.queueServerWork(1, () -> {
										if (entity instanceof ServerPlayer _player) {
											NetworkHooks.openScreen(_player, new MenuProvider() {
												@Override
												public Component m_5446_() {
													return Component.m_237113_("CustomPhoneInstall6");
												}

												@Override
												public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
													FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

													_packetBuffer.m_130064_(new BlockPos(x, y, z));
													return new CustomPhoneInstall6Menu(id, inventory, _packetBuffer);
												}
											}, new BlockPos(x, y, z));
										}
										CoptechMod.queueServerWork(3, () -> {
											if (entity instanceof ServerPlayer _player) {
												NetworkHooks.openScreen(_player, new MenuProvider() {
													@Override
													public Component m_5446_() {
														return Component.m_237113_("CustomPhoneInstall7");
													}

													@Override
													public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
														FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

														_packetBuffer.m_130064_(new BlockPos(x, y, z));
														return new CustomPhoneInstall7Menu(id, inventory, _packetBuffer);
													}
												}, new BlockPos(x, y, z));
											}
											CoptechMod.queueServerWork(5, () -> {
												if (entity instanceof ServerPlayer _player) {
													NetworkHooks.openScreen(_player, new MenuProvider() {
														@Override
														public Component m_5446_() {
															return Component.m_237113_("CustomPhoneInstall8");
														}

														@Override
														public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
															FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

															_packetBuffer.m_130064_(new BlockPos(x, y, z));
															return new CustomPhoneInstall8Menu(id, inventory, _packetBuffer);
														}
													}, new BlockPos(x, y, z));
												}
												CoptechMod.queueServerWork(14, () -> {
													if (entity instanceof ServerPlayer _player) {
														NetworkHooks.openScreen(_player, new MenuProvider() {
															@Override
															public Component m_5446_() {
																return Component.m_237113_("CustomPhoneInstall9");
															}

															@Override
															public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
																FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

																_packetBuffer.m_130064_(new BlockPos(x, y, z));
																return new CustomPhoneInstall9Menu(id, inventory, _packetBuffer);
															}
														}, new BlockPos(x, y, z));
													}
													// The item check runs only now, at the Install9
													// step, so it uses whatever the entity holds at that
													// moment rather than at the start. The m_21205_
													// stack is tested first against
													// ENOHPELET_IRON_CUSTOM_ON and
													// ENOHPELET_COPPER_CUSTOM_ON, and a non-living
													// entity is given ItemStack.f_41583_ in its place.
													// On a match, "light" is written under the "app" key
													// of the tag returned by m_41784_, before the done
													// screen is queued.
													if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
															.m_41720_() == CoptechModItems.ENOHPELET_IRON_CUSTOM_ON.get()
															|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
																	.m_41720_() == CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()) {
														(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
																.m_128359_("app", "light");
														// The tag has already been written at the Install9
														// step; only the done screen and the variable change
														// wait the extra 2.
														CoptechMod.queueServerWork(2, () -> {
															if (entity instanceof ServerPlayer _player) {
																NetworkHooks.openScreen(_player, new MenuProvider() {
																	@Override
																	public Component m_5446_() {
																		return Component.m_237113_("CustomPhoneInstallDone");
																	}

																	@Override
																	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
																		FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

																		_packetBuffer.m_130064_(new BlockPos(x, y, z));
																		return new CustomPhoneInstallDoneMenu(id, inventory, _packetBuffer);
																	}
																}, new BlockPos(x, y, z));
															}
															{
																// ShareLight is set to false and then synced with
																// syncPlayerVariables. If the entity lacks the
																// capability, ifPresent does nothing and the
																// variable stays as it was. Only the two matching
																// branches clear this flag.
																boolean _setval = false;
																entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																		.ifPresent(capability -> {
																			capability.ShareLight = _setval;
																			capability.syncPlayerVariables(entity);
																		});
															}
														});
													} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == CoptechModItems.ENOHPELET_IRON_CUSTOM_ON
															.get()
															|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
																	.m_41720_() == CoptechModItems.ENOHPELET_COPPER_CUSTOM_ON.get()) {
														(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_()
																.m_128359_("app", "light");
														// This repeats the m_21205_ branch for the m_21206_
														// stack, which is tested only when the m_21205_
														// stack matched neither item. If both stacks match,
														// only the m_21205_ stack is tagged.
														CoptechMod.queueServerWork(2, () -> {
															if (entity instanceof ServerPlayer _player) {
																NetworkHooks.openScreen(_player, new MenuProvider() {
																	@Override
																	public Component m_5446_() {
																		return Component.m_237113_("CustomPhoneInstallDone");
																	}

																	@Override
																	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
																		FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

																		_packetBuffer.m_130064_(new BlockPos(x, y, z));
																		return new CustomPhoneInstallDoneMenu(id, inventory, _packetBuffer);
																	}
																}, new BlockPos(x, y, z));
															}
															{
																boolean _setval = false;
																entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																		.ifPresent(capability -> {
																			capability.ShareLight = _setval;
																			capability.syncPlayerVariables(entity);
																		});
															}
														});
													} else {
														// Neither stack matched, so nothing is tagged and
														// ShareLight is untouched. The failure screen opens
														// 20 later, which is 53 after the call.
														CoptechMod.queueServerWork(20, () -> {
															if (entity instanceof ServerPlayer _player) {
																NetworkHooks.openScreen(_player, new MenuProvider() {
																	@Override
																	public Component m_5446_() {
																		return Component.m_237113_("CustomPhoneInstallFailed");
																	}

																	@Override
																	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
																		FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

																		_packetBuffer.m_130064_(new BlockPos(x, y, z));
																		return new CustomPhoneInstallFailedMenu(id, inventory, _packetBuffer);
																	}
																}, new BlockPos(x, y, z));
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
				// Reached when neither test holds. The failure screen opens immediately, with no
				// queued steps and no change to any item or variable.
				if (entity instanceof ServerPlayer _player) {
					NetworkHooks.openScreen(_player, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("CustomPhoneInstallFailed");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							FriendlyByteBuf _packetBuffer = new FriendlyByteBuf(Unpooled.buffer());

							_packetBuffer.m_130064_(new BlockPos(x, y, z));
							return new CustomPhoneInstallFailedMenu(id, inventory, _packetBuffer);
						}
					}, new BlockPos(x, y, z));
				}
			}
		}
	}
}
