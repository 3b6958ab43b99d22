// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.level.material;

public class Material {
	public static final Material AIR = new Material();
	public static final Material STONE = new Material();
	public static final Material f_76279_ = new Material();
}
