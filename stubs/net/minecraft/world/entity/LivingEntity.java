// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	private float health;

	protected LivingEntity(Level level) {
		super(level);
		this.health = getMaxHealth();
	}

	public float getMaxHealth() {
		return 20;
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public ItemStack m_21120_(InteractionHand hand) {
		// Always empty unless overridden; Minecraft reads the equipment slot.
		return ItemStack.f_41583_;
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21206_() {
		return m_21120_(InteractionHand.OFF_HAND);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (f_19853_.m_5776_() || health <= 0)
			return false;
		// Full amount, no armor or invulnerability checks as in Minecraft.
		m_21153_(health - amount);
		if (health <= 0)
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
		return true;
	}
}
