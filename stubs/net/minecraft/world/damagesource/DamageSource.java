// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.damagesource;

public class DamageSource {
	public static final DamageSource f_19318_ = new DamageSource("generic");
	public final String msgId;

	public DamageSource(String msgId) {
		this.msgId = msgId;
	}
}
