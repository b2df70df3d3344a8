// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: a player's click on a slot
// of the inventory open for it or of its own inventory, plain or with shift.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final Inventory clickedInventory;
	private final int slot;
	private final boolean shiftClick;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot, boolean shiftClick) {
		this.whoClicked = whoClicked;
		this.inventory = whoClicked.getOpenInventory();
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.shiftClick = shiftClick;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/** The inventory open for the player, whichever was clicked. */
	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public ItemStack getCurrentItem() {
		return clickedInventory.getItem(slot);
	}

	public boolean isShiftClick() {
		return shiftClick;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
