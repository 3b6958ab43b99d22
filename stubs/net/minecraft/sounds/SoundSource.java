// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL
}
