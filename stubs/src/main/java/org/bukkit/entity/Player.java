/* Stand-in for Bukkit's Player: a player on the stand-in server; what he is told is printed as [NAME] text. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	final Server server;
	final String name;
	final Inventory inventory = new Inventory(36, "inventory");
	public final List<String> messages = new ArrayList<>();
	public boolean op;
	public Player killer;
	public Inventory open;
	public AttributeInstance attackSpeed = new AttributeInstance();

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public void sendMessage(String text) {
		messages.add(text);
		Server.out.println("[" + name + "] " + text.replaceAll("§.", ""));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String permission) {
		// The permission name is ignored here, unlike Bukkit, which checks the named permission.
		return op;
	}

	public Player getPlayer() {
		return this;
	}

	public Server getServer() {
		return server;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory opened) {
		open = opened;
		Server.out.println(name + " opens " + opened);
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		// Every attribute gives the same attack speed instance here, unlike Bukkit.
		return attackSpeed;
	}

	public Player getKiller() {
		return killer;
	}
}
