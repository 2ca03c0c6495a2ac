/* Stand-in for Bukkit's Material: the item types PvPSystem names; 217 is the only item id it uses. */
package org.bukkit;

public enum Material {
	ARROW, BAKED_POTATO, BOW, COOKED_BEEF, COOKED_CHICKEN, DIAMOND_BOOTS, DIAMOND_CHESTPLATE, DIAMOND_HELMET,
	DIAMOND_LEGGINGS, DIAMOND_SWORD, GOLD_SWORD, GOLDEN_APPLE, IRON_BOOTS, IRON_CHESTPLATE, IRON_HELMET,
	IRON_LEGGINGS, IRON_SWORD, LEATHER_BOOTS, LEATHER_HELMET, LEATHER_LEGGINGS, POTION, SHIELD, WOOD_SWORD,
	STRUCTURE_VOID(217);

	public final int id;

	Material() {
		this(-1);
	}

	Material(int id) {
		this.id = id;
	}
}
