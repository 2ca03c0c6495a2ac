/* Stand-in for Bukkit's CommandSender: PvPSystem's commands are typed by players only. */
package org.bukkit.command;

public interface CommandSender {
}
