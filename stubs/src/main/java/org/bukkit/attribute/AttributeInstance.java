/* Stand-in for Bukkit's AttributeInstance: a player's attack speed, 4.0 on a new player entity. */
package org.bukkit.attribute;

public class AttributeInstance {
	public double baseValue = 4.0;

	public void setBaseValue(double value) {
		baseValue = value;
	}
}
