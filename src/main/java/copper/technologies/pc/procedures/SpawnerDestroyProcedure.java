/*
 * Runs against one block position. It plays a sound, then compares the block there with six kinds
 * and, on a random roll, removes that block and spawns drops. Blocks.f_50085_ gives three
 * BLACK_IRON_BARS_SHARD items, and NO_SKULL_SPAWNER and BLACK_IRON_BARS each give four.
 * SKULL_SPAWNER and BLACK_IRON_SKULL_BARS give three shards plus a BLACK_IRON_SKULL.
 * Blocks.f_50183_ drops itself instead. The checks run one after another against the live block,
 * so a removal in one branch is seen by every check after it.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.init.CoptechModBlocks;
import copper.technologies.pc.init.CoptechModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class SpawnerDestroyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The sound plays on every call where world is a Level, before any block check. So hearing
		// it does not mean that anything broke or dropped.
		if (world instanceof Level _level) {
			if (!_level.m_5776_())
				_level.m_5594_(null, new BlockPos(x, y, z),
						(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.stonecutter.take_result")), SoundSource.NEUTRAL, 1, 1);
			else
				_level.m_7785_(x, y, z,
						(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.stonecutter.take_result")), SoundSource.NEUTRAL, 1,
						1, false);
		}
		// Each check reads the block at the position again. Because && short-circuits,
		// Math.random() is drawn only when the block matches. With values in [0,1), the <= 0.1
		// test passes about one call in ten.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50085_ && Math.random() <= 0.1) {
			// The block is replaced before the drops spawn and with no m_5776_() guard. Any later
			// check in this method then compares against the replacement, not the original block.
			world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			if (world instanceof Level _level && !_level.m_5776_()) {
				// Each drop is its own ItemEntity holding a single item, so three blocks here make
				// three entities of one shard each. They spawn only when m_5776_() is false, the
				// same test that picks the sound call above.
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				// Every drop in this method gets the same value of 10 here.
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		// This custom spawner gives four shards and no skull, at the same 10% chance.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() == CoptechModBlocks.NO_SKULL_SPAWNER.get() && Math.random() <= 0.1) {
			world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		// Three shards plus one BLACK_IRON_SKULL from the last block, four entities in all.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() == CoptechModBlocks.SKULL_SPAWNER.get() && Math.random() <= 0.1) {
			world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_SKULL.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		// Same 10% roll and four-shard yield as NO_SKULL_SPAWNER.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() == CoptechModBlocks.BLACK_IRON_BARS.get() && Math.random() <= 0.1) {
			world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		// Mirrors SKULL_SPAWNER: three shards and then a skull.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() == CoptechModBlocks.BLACK_IRON_SKULL_BARS.get() && Math.random() <= 0.1) {
			world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_BARS_SHARD.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level && !_level.m_5776_()) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CoptechModItems.BLACK_IRON_SKULL.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		// This is the only branch with a 0.25 threshold, about one call in four, and it drops the
		// block itself rather than shards.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50183_ && Math.random() <= 0.25) {
			// The event below builds its id from f_50183_'s default state rather than reading the
			// position, because by then the position already holds the replacement block.
			world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
			// 2001: block break particles and sound
			world.m_46796_(2001, new BlockPos(x, y, z), Block.m_49956_(Blocks.f_50183_.m_49966_()));
			if (world instanceof Level _level && !_level.m_5776_()) {
				// The drop is built straight from the block, so the player gets back the block's
				// own item.
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Blocks.f_50183_));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
	}
}
