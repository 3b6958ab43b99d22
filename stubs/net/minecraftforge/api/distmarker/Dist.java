// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
