/* Stand-in for Bukkit's JavaPlugin: its commands from plugin.yml, its server, and config.yml in plugins/NAME. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	final Map<String, PluginCommand> commands = new HashMap<>();
	Server server;
	File dataFolder;
	FileConfiguration config;

	@SuppressWarnings("unchecked")
	public void init(Server server, Map<String, Object> description) {
		this.server = server;
		dataFolder = new File("plugins", (String) description.get("name"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach(
				(name, command) -> commands.put(name, new PluginCommand(name, command.get("usage"))));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, no defaults from a config.yml inside the plugin jar are applied.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
