/*
 * Checks the turret health gauge and the turret break procedure. gauge sets the client player's
 * health and keeps only the rendered lines that name a turret_health texture. The break cases use
 * a small LivingEntity with three item slots, which it exposes as its own item handler. Slot 2 can
 * hold the healther module, and the turret can be made to ride a second one. The expected numbers
 * fit a break that takes 50 health from a turret that is not riding and, at 5 or less, adds 20
 * while using up the module.
 */
package copper.technologies.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.procedures.TurretBreakProcedure;
import copper.technologies.pc.world.inventory.TurretGUIMenu;

import java.util.List;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.Test;

class TurretTest {
	private static class Turret extends LivingEntity implements IItemHandlerModifiable {
		/**
		 * Slots start empty; the procedure reaches them through the item handler capability.
		 */
		private final ItemStack[] slots = { ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_ };

		Turret(Level level, float health, boolean module, boolean riding) {
			super(level);
			m_21153_(health);
			if (module)
				slots[2] = new ItemStack(CoptechModItems.TURRET_MODULE_HEALTHER.get());
			// A riding turret mounts a new one built without a module or rider, so construction
			// stops there.
			if (riding)
				startRiding(new Turret(level, 100, false, false));
		}

		@Override
		public float getMaxHealth() {
			// Fixed at 100, so starting health values up to 56 are kept as given.
			return 100;
		}

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			// Any other capability falls back to LivingEntity.
			return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> this).cast() : super.getCapability(capability, side);
		}

		@Override
		public ItemStack getStackInSlot(int slot) {
			return slots[slot];
		}

		@Override
		public void setStackInSlot(int slot, ItemStack stack) {
			slots[slot] = stack;
		}
	}

	private static List<String> gauge(IntegratedServer server, float health) {
		server.client.f_91074_.m_21153_(health);
		return server.client.render().stream().filter(line -> line.contains("turret_health")).toList();
	}

	@Test
	void theScreenGaugeShowsTheHealthAndABreakAtFiveOrLessUsesTheHealther() throws Exception {
		IntegratedServer server = TestHost.start();
		TestHost.open(server, TurretGUIMenu::new);
		assertEquals(List.of("blit coptech:textures/screens/turret_health_7.png"), gauge(server, 7));
		Turret turret = new Turret(server.m_129783_(), 55, true, false);
		TurretBreakProcedure.execute(turret);
		// 55 minus 50 is 5, which is at the threshold, so 20 is added to make 25 and slot 2 is
		// emptied.
		assertEquals(25, turret.m_21223_());
		assertTrue(turret.getStackInSlot(2).m_41619_());
	}

	@Test
	void theGaugeHasATextureForEachWholeHealthToTenAndOneAbove() throws Exception {
		IntegratedServer server = TestHost.start();
		TestHost.open(server, TurretGUIMenu::new);
		for (int health = 0; health <= 10; health++)
			assertEquals(List.of("blit coptech:textures/screens/turret_health_" + health + ".png"), gauge(server, health));
		// Each whole health from 0 to 10 has its own numbered texture, and 11 uses the add
		// texture.
		assertEquals(List.of("blit coptech:textures/screens/turret_health_add.png"), gauge(server, 11));
	}

	@Test
	void aBreakHurtsOnlyATurretNotRidingAndHealsOnlyAtFiveOrLessWithTheModule() throws Exception {
		IntegratedServer server = TestHost.start();
		// Rows are health, module, riding, expected health, and whether the module is used. 56
		// drops to 6 and keeps the module. 5 while riding is not hurt but is still healed to 25.
		// 40 without a module drops to 0.
		Object[][] cases = { { 56f, true, false, 6f, false }, { 5f, true, true, 25f, true }, { 40f, false, false, 0f, false } };
		for (Object[] c : cases) {
			Turret turret = new Turret(server.m_129783_(), (Float) c[0], (Boolean) c[1], (Boolean) c[2]);
			TurretBreakProcedure.execute(turret);
			String name = List.of(c).toString();
			assertEquals((Float) c[3], turret.m_21223_(), name);
			// The module should remain only when it was fitted and not used.
			assertEquals((Boolean) c[1] && !(Boolean) c[4], turret.getStackInSlot(2).m_41720_() == CoptechModItems.TURRET_MODULE_HEALTHER.get(), name);
		}
	}
}
