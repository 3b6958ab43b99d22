/*
 * Damages an entity and, once its health is at 5 or below, spends a TURRET_MODULE_HEALTHER found
 * in item slot 2 to set its health to 25. The damage comes first, so the health check sees the
 * reduced value.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.init.CoptechModItems;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class TurretBreakProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When m_20159_() is true the 50 damage is skipped, but the health check below still runs.
		if (!entity.m_20159_())
			entity.m_6469_(DamageSource.f_19318_, 50);
		// A non-living entity yields -1, which passes the <= 5 test, so it still reaches the slot
		// lookup; only the final health set is skipped. Example: health 55 minus 50, if the damage
		// lands in full, gives 5, which passes.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 5) {
			ItemStack slotStack = ItemStack.f_41583_;
			// This reads a copy of slot 2. With no item handler, the empty stack is used and the
			// module check fails.
			slotStack = (entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capability -> capability.getStackInSlot(2).m_41777_())
					.orElse(ItemStack.f_41583_));
			if ((slotStack.m_41720_() == CoptechModItems.TURRET_MODULE_HEALTHER.get())) {
				{
					// consume the healing module by clearing its slot
					final int slotid = 2;
					final ItemStack setstack = new ItemStack(Blocks.f_50016_);
					setstack.m_41764_(1);
					// The slot is overwritten only when the handler is an IItemHandlerModifiable.
					// If it is not, the module stays in place, but health is still set below.
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable modModifiable) {
							modModifiable.setStackInSlot(slotid, setstack);
						}
					});
				}
				// Health is set to 25 outright, not raised by 25.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(25);
			}
		}
	}
}
