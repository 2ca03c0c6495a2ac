/* Stand-in for Bukkit's Inventory: a title and its slots. */
package org.bukkit.inventory;

public class Inventory {
	final String title;
	final ItemStack[] slots;

	public Inventory(int size, String title) {
		slots = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public void addItem(ItemStack item) {
		// Bukkit merges stacks and returns leftovers, but here a full inventory drops the item.
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return;
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title.replaceAll("§.", ""));
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append("\n  ").append(i).append(": ").append(slots[i]);
			}
		}
		return text.toString();
	}
}
