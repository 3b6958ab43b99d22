/*
 * One-slot mailbox menu. Its container lives only as long as the menu, so whatever is in the slot
 * goes back to the player when the menu closes on the server. A static player-tick handler calls
 * GetMailBoxProcedure every tick for each player whose open menu is of this type.
 */
package copper.technologies.pc.world.inventory;

import copper.technologies.pc.init.CoptechModMenus;
import copper.technologies.pc.procedures.GetMailBoxProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class MailboxStandartinterfaceMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * A fresh single-slot container per menu, so items put here are not kept anywhere once the
	 * menu closes.
	 */
	private final Container internal = new SimpleContainer(1);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public MailboxStandartinterfaceMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CoptechModMenus.MAILBOX_STANDARTINTERFACE.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Registers slot 0 at 79, 35 and keeps the returned slot under key 0 for get().
		this.customSlots.put(0, this.m_38897_(new Slot(internal, 0, 79, 35)));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		// Only the server hands the item back, so the client copy of the menu never creates a
		// second stack.
		if (playerIn instanceof ServerPlayer) {
			ItemStack _stack = internal.m_8020_(0);
			// The slot is cleared before giveItemToPlayer, so the stack is held in one place only.
			// Forge's helper inserts it into the inventory and drops any part that does not fit.
			internal.m_6836_(0, ItemStack.f_41583_);
			if (!_stack.m_41619_())
				ItemHandlerHelper.giveItemToPlayer(playerIn, _stack);
		}
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player entity = event.player;
		// Checks f_36096_ on every player tick end, so GetMailBoxProcedure runs once per tick for
		// as long as the mailbox menu stays open.
		if (event.phase == TickEvent.Phase.END && entity.f_36096_ instanceof MailboxStandartinterfaceMenu) {
			GetMailBoxProcedure.execute(entity);
		}
	}
}
