/*
 * Sets the world variables research_end, research_skulk and research_prisma each to 99, calling
 * syncData after every assignment so each change is pushed on its own.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.network.CoptechModVariables;

import net.minecraft.world.level.LevelAccessor;

public class ResearchHackProcedure {
	public static void execute(LevelAccessor world) {
		CoptechModVariables.WorldVariables.get(world).research_end = 99;
		CoptechModVariables.WorldVariables.get(world).syncData(world);
		CoptechModVariables.WorldVariables.get(world).research_skulk = 99;
		CoptechModVariables.WorldVariables.get(world).syncData(world);
		CoptechModVariables.WorldVariables.get(world).research_prisma = 99;
		CoptechModVariables.WorldVariables.get(world).syncData(world);
	}
}
