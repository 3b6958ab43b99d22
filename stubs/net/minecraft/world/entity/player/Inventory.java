// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int OFFHAND_SLOT = 40;
	public final Player f_35978_;
	private final ItemStack[] items = new ItemStack[41];
	public int selected;

	public Inventory(Player player) {
		this.f_35978_ = player;
		Arrays.fill(items, ItemStack.f_41583_);
	}

	public ItemStack getSelected() {
		// Not limited to the hotbar here; Minecraft gives empty outside slots 0 to 8.
		return items[selected];
	}

	@Override
	public int m_6643_() {
		return items.length;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return items[slot];
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	public boolean m_36054_(ItemStack stack) {
		// Scans slots 0 to 35 in order, without Minecraft's preference for the selected and
		// offhand slots.
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			ItemStack held = items[i];
			if (!held.m_41619_() && held.m_41720_() == stack.m_41720_() && Objects.equals(held.getTag(), stack.getTag())) {
				int moved = Math.min(stack.m_41613_(), held.m_41720_().getMaxStackSize() - held.m_41613_());
				held.m_41764_(held.m_41613_() + moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			if (items[i].m_41619_()) {
				items[i] = stack.m_41777_();
				items[i].m_41764_(Math.min(stack.m_41613_(), stack.m_41720_().getMaxStackSize()));
				stack.shrink(items[i].m_41613_());
			}
		}
		// An empty stack gives true here; Minecraft returns false for it.
		return stack.m_41619_();
	}

	public boolean m_36063_(ItemStack stack) {
		for (ItemStack held : items) {
			if (!held.m_41619_() && held.m_41720_() == stack.m_41720_())
				return true;
		}
		return false;
	}

	public int m_36022_(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
		boolean countOnly = maxCount == 0;
		int found = clearOrCount(this, predicate, maxCount, countOnly);
		return found + clearOrCount(craftSlots, predicate, maxCount - found, countOnly);
	}

	private static int clearOrCount(Container container, Predicate<ItemStack> predicate, int maxCount, boolean countOnly) {
		int found = 0;
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (stack.m_41619_() || !predicate.test(stack))
				continue;
			int taken = countOnly || maxCount < 0 ? stack.m_41613_() : Math.min(maxCount - found, stack.m_41613_());
			if (!countOnly) {
				stack.shrink(taken);
				if (stack.m_41619_())
					container.m_6836_(i, ItemStack.f_41583_);
			}
			found += taken;
		}
		return found;
	}
}
