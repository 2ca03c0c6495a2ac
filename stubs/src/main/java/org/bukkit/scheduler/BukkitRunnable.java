/* Stand-in for Bukkit's BukkitRunnable: a task the server thread runs later. */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskLater(JavaPlugin plugin, long ticks) {
		plugin.getServer().schedule(this, ticks);
	}
}
