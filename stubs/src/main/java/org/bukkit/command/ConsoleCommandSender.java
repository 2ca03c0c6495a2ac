/* Stand-in for Bukkit's ConsoleCommandSender: the server console; what it is told is printed as [Console] text. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();

	public void sendMessage(String text) {
		messages.add(text);
		Server.out.println("[Console] " + text.replaceAll("§.", ""));
	}
}
