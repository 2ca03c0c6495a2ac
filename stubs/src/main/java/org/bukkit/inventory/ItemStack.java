/* Stand-in for Bukkit's ItemStack: type, amount, display name and enchantments. */
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	int amount = 1;
	String displayName;
	final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(int id) {
		this(Arrays.stream(Material.values()).filter(m -> m.id == id).findFirst().orElseThrow());
	}

	public Material getType() {
		return type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.displayName = displayName;
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		displayName = meta.displayName;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		// Only the level range is checked here, while Bukkit also refuses an enchantment that
		// cannot apply to this item type.
		if (level < 1 || level > enchantment.maxLevel) {
			throw new IllegalArgumentException(enchantment + " has no level " + level);
		}
		addUnsafeEnchantment(enchantment, level);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (displayName == null ? "" : " \"" + displayName.replaceAll("§.", "") + "\"")
				+ (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
