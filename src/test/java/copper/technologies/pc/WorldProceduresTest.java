/*
 * Checks four world procedures directly against a fresh server's level. destroy places a block and
 * calls SpawnerDestroyProcedure until the block changes or a call limit is hit, then returns the
 * call count. drops lists the items spawned at that x with a pickup delay of 10, and the level log
 * records sounds and events. Other cases check ResearchHackProcedure's research values, the
 * fishing net's slowdown and the GPS procedure's stored position, each also on the client copy
 * where the value is synced.
 */
package copper.technologies.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import copper.technologies.pc.init.CoptechModBlocks;
import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;
import copper.technologies.pc.procedures.FishingNetTickOperationProcedure;
import copper.technologies.pc.procedures.GPSPlayerTickProcedure;
import copper.technologies.pc.procedures.ResearchHackProcedure;
import copper.technologies.pc.procedures.SpawnerDestroyProcedure;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldProceduresTest {
	private IntegratedServer server;
	private ServerLevel world;

	@BeforeEach
	void start() throws Exception {
		server = TestHost.start();
		world = server.m_129783_();
	}

	private int destroy(Block block, int x, int calls) {
		// Each case gets its own x at y 40 and z 2, so drops and sounds can be told apart by
		// position.
		BlockPos pos = new BlockPos(x, 40, 2);
		world.m_7731_(pos, block.m_49966_(), 3);
		int call = 0;
		// Stops as soon as the block changes, so blocks that need several calls still break within
		// the 500-call limit.
		while (call < calls && world.m_8055_(pos).m_60734_() == block) {
			SpawnerDestroyProcedure.execute(world, x, 40, 2);
			call++;
		}
		return call;
	}

	private List<Item> drops(int x) {
		// Casts every level entity to ItemEntity and keeps those at the case's x with a pickup
		// delay of 10.
		return world.entities.stream().map(ItemEntity.class::cast).filter(item -> item.m_20185_() == x && item.pickupDelay() == 10).map(item -> item.getItem().m_41720_()).toList();
	}

	@Test
	void spawnerDestroyBreaksEachBlockIntoItsDrops() {
		Item shard = CoptechModItems.BLACK_IRON_BARS_SHARD.get();
		Item skull = CoptechModItems.BLACK_IRON_SKULL.get();
		List<Item> three = Collections.nCopies(3, shard);
		List<Item> four = Collections.nCopies(4, shard);
		List<Item> threeAndSkull = List.of(shard, shard, shard, skull);
		// Each case pairs a block with its expected drops. The shard cases differ in whether a
		// skull comes out, and the last block drops iron bars.
		Object[][] cases = { { Blocks.f_50085_, three }, { CoptechModBlocks.NO_SKULL_SPAWNER.get(), four }, { CoptechModBlocks.SKULL_SPAWNER.get(), threeAndSkull },
				{ CoptechModBlocks.BLACK_IRON_BARS.get(), four }, { CoptechModBlocks.BLACK_IRON_SKULL_BARS.get(), threeAndSkull }, { Blocks.f_50183_, List.of(Items.IRON_BARS) } };
		for (int x = 0; x < cases.length; x++) {
			long calls = destroy((Block) cases[x][0], x, 500);
			String sound = "sound minecraft:ui.stonecutter.take_result at " + new BlockPos(x, 40, 2);
			assertSame(Blocks.f_50016_, world.m_8055_(new BlockPos(x, 40, 2)).m_60734_(), "block " + x);
			assertEquals(cases[x][1], drops(x), "block " + x);
			// One stonecutter sound is logged per call, so the number of sounds equals the calls
			// made.
			assertEquals(calls, world.log.stream().filter(sound::equals).count());
		}
		// Only the last case, at x 5, logs a level event, and its data is that block's state id.
		assertEquals(List.of("event 2001 at 5, 40, 2 data " + Block.m_49956_(Blocks.f_50183_.m_49966_())), world.log.stream().filter(line -> line.startsWith("event")).toList());
	}

	@Test
	void spawnerDestroyLeavesOtherBlocksAlone() {
		// Blocks the procedure ignores survive all 300 calls, and nothing drops.
		assertEquals(300, destroy(CoptechModBlocks.BANKOMAT_OFF.get(), 0, 300));
		assertEquals(300, destroy(Blocks.f_50016_, 1, 300));
		assertEquals(List.of(), world.entities);
	}

	@Test
	void researchHackMaxesTheGivenLevelsResearch() {
		ResearchHackProcedure.execute(world);
		server.tick();
		// After one tick both the server and client copies of the world variables hold 99, while
		// the other level's copy stays at 0.
		for (CoptechModVariables.WorldVariables vars : List.of(CoptechModVariables.WorldVariables.get(world), CoptechModVariables.WorldVariables.get(server.client.f_91073_))) {
			assertEquals(99, vars.research_end);
			assertEquals(99, vars.research_skulk);
			assertEquals(99, vars.research_prisma);
		}
		assertEquals(0, CoptechModVariables.WorldVariables.get(server.m_129880_(Level.f_46429_)).research_end);
	}

	@Test
	void fishingNetSlowsTheEntityCaughtInIt() {
		ItemEntity fish = new ItemEntity(world, 1, 60, 1, ItemStack.f_41583_);
		FishingNetTickOperationProcedure.execute(fish);
		// The slowdown factors are 0.25 sideways and 0.05 vertically, and a null entity must not
		// throw.
		assertEquals(List.of(0.25, 0.05, 0.25), List.of(fish.stuckSpeedMultiplier().x, fish.stuckSpeedMultiplier().y, fish.stuckSpeedMultiplier().z));
		FishingNetTickOperationProcedure.execute(null);
	}

	@Test
	void gpsStoresThePositionInThePlayersVariables() {
		server.player.teleport(world, 12.5, 70, -3.5);
		server.tick();
		// The coordinates are passed separately from the entity and stored as given, on both
		// copies after a tick. A non-player entity must not throw.
		GPSPlayerTickProcedure.execute(server.player.m_20185_(), server.player.m_20186_(), server.player.m_20189_(), server.player);
		server.tick();
		for (CoptechModVariables.PlayerVariables vars : List.of(server.player.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null),
				server.client.f_91074_.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null)))
			assertEquals(List.of(12.5, 70.0, -3.5), List.of(vars.Locate_X, vars.Locate_Y, vars.Locate_Z));
		GPSPlayerTickProcedure.execute(1, 2, 3, new ItemEntity(world, 1, 2, 3, ItemStack.f_41583_));
	}
}
