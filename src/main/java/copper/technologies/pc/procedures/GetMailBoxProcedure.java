/*
 * Hands a player the item for the mail key stored on their player-variables capability, then
 * clears that key. The method reads the capability's mail string and compares it with eighteen
 * fixed keys. On a match it builds a one-item stack of the mapped item or block. For a
 * ServerPlayer whose f_36096_ is a Supplier yielding a Map, it passes that stack to m_5852_ on the
 * Slot stored under key 0, then calls m_38946_. Whether or not anything was placed, the key is
 * then overwritten with the text "null" and synced, so a second call finds no key to match.
 */
package copper.technologies.pc.procedures;

import copper.technologies.pc.init.CoptechModBlocks;
import copper.technologies.pc.init.CoptechModItems;
import copper.technologies.pc.network.CoptechModVariables;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no state; the static execute is the only entry point, and everything it reads or writes
 * lives on the entity's capability.
 */
public class GetMailBoxProcedure {
	/**
	 * A null entity returns at once and leaves the mail untouched. Any non-null entity, player or
	 * not, still reaches the clearing step at the end.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each of the eighteen checks re-reads the capability; when it is absent, orElse supplies
		// a fresh PlayerVariables, so the comparison runs against that object's default mail
		// value. Nothing changes mail until the final block, and the eighteen keys are all
		// different, so at most one branch places an item. For example, mail "bread" fails this
		// check, matches the next one and places one PACKAGE_BREAD.
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("card")) {
			{
				Entity _ent = entity;
				// Placement needs all three tests to pass: the entity must be a ServerPlayer, its
				// f_36096_ must implement Supplier, and that supplier's result must be a Map. If
				// any test fails, no item is given, yet the mail is still cleared below.
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					// The stack is created only after the three tests pass, so a failed test
					// builds nothing.
					ItemStack _setstack = new ItemStack(CoptechModItems.CARD_RED.get());
					// The count is passed explicitly as 1, so every delivery is a single item
					// whatever the key.
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					// m_38946_ on f_36096_ runs after the slot under key 0 has received the stack.
					// It is skipped whenever the tests above failed and nothing was placed.
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("bread")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_BREAD.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		// Same pattern as the branches above, with only the key and the item changing. A new key
		// needs its own complete block, placed before the clearing step at the end.
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("bucket")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_BUCKET.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("candle")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_CANDLE.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("clock")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_CLOCK.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("copper")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_COPPER.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("pearl")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_PEARL.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("gold")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_GOLD.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("nautilus")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_NAUTILUS.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("compass")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_COMPASS.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("redstone")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_REDSTONE.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("slime")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_SLIME.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("spyglass")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.PACKAGE_SPYGLASS.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("bankomat")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					// Unlike the other keys, "bankomat" maps to a block entry, BANKOMAT_OFF, which
					// the ItemStack constructor takes in place of an item.
					ItemStack _setstack = new ItemStack(CoptechModBlocks.BANKOMAT_OFF.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("lvl1")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					// The four "lvl" keys map to the matching EXPERIENCE_BOTTLE_LEVEL entries, and
					// the digits in the key match those in the name. For example, "lvl10" gives
					// one EXPERIENCE_BOTTLE_LEVEL_10.
					ItemStack _setstack = new ItemStack(CoptechModItems.EXPERIENCE_BOTTLE_LEVEL_1.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("lvl5")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.EXPERIENCE_BOTTLE_LEVEL_5.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("lvl10")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.EXPERIENCE_BOTTLE_LEVEL_10.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		// This is the last of the eighteen checks. Any other mail value, including the "null" text
		// written below, falls through all of them and places nothing.
		if ((entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CoptechModVariables.PlayerVariables())).mail
				.equals("lvl30")) {
			{
				Entity _ent = entity;
				if (_ent instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(CoptechModItems.EXPERIENCE_BOTTLE_LEVEL_30.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		// The pending mail is cleared once the mailbox has been checked
		{
			// The four-letter text "null" is stored, not a Java null. The equals calls above are
			// made on the stored value, so a Java null would make them throw on the next run; with
			// the text they simply match no key.
			String _setval = "null";
			// ifPresent writes only when the capability exists. For an entity without it, the
			// method ends with no change at all.
			entity.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.mail = _setval;
				// This call sits inside the lambda, so it runs only when the write happened, and
				// only after mail already holds "null".
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
