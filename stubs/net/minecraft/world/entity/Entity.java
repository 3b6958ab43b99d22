// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	public Level f_19853_;
	private double x;
	private double y;
	private double z;
	private Entity vehicle;
	private Vec3 stuckSpeedMultiplier = Vec3.ZERO;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private boolean capabilitiesValid = true;

	protected Entity(Level level) {
		this.f_19853_ = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Component m_7755_() {
		// Uses the Java class name, where the game gives the custom name or the entity type's
		// name.
		return Component.m_237113_(getClass().getSimpleName());
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	public void startRiding(Entity vehicle) {
		// Sets the vehicle with no checks, where the game's startRiding can refuse and returns
		// whether it rode.
		this.vehicle = vehicle;
	}

	public void m_7601_(BlockState state, Vec3 motionMultiplier) {
		this.stuckSpeedMultiplier = motionMultiplier;
	}

	public Vec3 stuckSpeedMultiplier() {
		return stuckSpeedMultiplier;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	// As removal from a level does: the capabilities answer empty until revive().
	public void invalidateCaps() {
		// Only blocks new lookups; Forge also invalidates the LazyOptionals already handed out, so
		// their listeners run.
		capabilitiesValid = false;
	}

	public void revive() {
		capabilitiesValid = true;
	}

	// The capability part of the player data that the game saves and loads.
	public Map<ResourceLocation, Tag> saveCaps() {
		Map<ResourceLocation, Tag> saved = new HashMap<>();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable)
				saved.put(key, serializable.serializeNBT());
		});
		return saved;
	}

	@SuppressWarnings("unchecked")
	public void loadCaps(Map<ResourceLocation, Tag> saved) {
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable && saved.containsKey(key))
				((ICapabilitySerializable<Tag>) serializable).deserializeNBT(saved.get(key));
		});
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		if (!capabilitiesValid)
			return LazyOptional.empty();
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
