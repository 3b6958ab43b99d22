// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
