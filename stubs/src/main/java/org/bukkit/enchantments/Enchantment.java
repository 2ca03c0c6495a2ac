/* Stand-in for Bukkit's Enchantment: the enchantments PvPSystem names, with their highest level in the game. */
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE(5), ARROW_FIRE(1), DAMAGE_ALL(5), FIRE_ASPECT(2), PROTECTION_ENVIRONMENTAL(4);

	public final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}
}
