// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create(new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.create(new ResourceLocation("the_nether"));
	public final boolean f_46443_;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<String> log = new ArrayList<>();
	protected long dayTime;
	protected boolean raining;
	protected boolean thundering;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	public boolean m_46471_() {
		return raining;
	}

	public boolean m_46470_() {
		return thundering;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The state is stored and true is returned whatever the flags; the real setBlock uses the
		// flags for neighbour updates and client sync, and can return false.
		blocks.put(pos, state);
		return true;
	}

	public boolean m_7967_(Entity entity) {
		entity.f_19853_ = this;
		return entities.add(entity);
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// This only appends a line to log; no sound is played.
		log.add("sound " + sound.m_11660_() + " at " + pos);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	@Override
	public void m_46796_(int type, BlockPos pos, int data) {
		log.add("event " + type + " at " + pos + " data " + data);
	}

	// Every chunk counts as loaded: the stand-in generates no world.
	public boolean m_46805_(BlockPos pos) {
		return true;
	}

	public abstract MinecraftServer m_7654_();
}
