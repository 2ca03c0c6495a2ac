/* Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of the inventory he has open. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	final Player who;
	final Inventory inventory;
	final ItemStack item;
	public boolean cancelled;

	public InventoryClickEvent(Player who, Inventory inventory, ItemStack item) {
		this.who = who;
		this.inventory = inventory;
		this.item = item;
	}

	public Player getWhoClicked() {
		return who;
	}

	/**
	 * Returns the clicked inventory; Bukkit returns the view's top inventory.
	 */
	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return item;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
