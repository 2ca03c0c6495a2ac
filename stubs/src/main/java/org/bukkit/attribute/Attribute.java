/* Stand-in for Bukkit's Attribute: the one attribute PvPSystem sets. */
package org.bukkit.attribute;

public enum Attribute {
	GENERIC_ATTACK_SPEED
}
