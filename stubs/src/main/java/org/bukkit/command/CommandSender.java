/* Stand-in for Bukkit's CommandSender: a player or the server console, who types commands and is told things. */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String text);
}
