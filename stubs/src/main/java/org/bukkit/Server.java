/* Stand-in for a Minecraft server running Bukkit, with a console: it loads the jars in plugins/, runs each console
 * line, event and task on one server thread (a tick is 50 ms) and prints what a player is told as [NAME] text and
 * what the console is told as [Console] text. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static final PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
	public final Map<String, Player> players = new HashMap<>();
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	final List<JavaPlugin> plugins = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if (!line.isBlank()) {
					server.run(line);
				}
			} catch (Exception e) {
				Throwable cause = e;
				while (cause.getCause() != null) {
					cause = cause.getCause();
				}
				out.println("Error: " + cause);
			}
		}
		server.stop();
	}

	/** Loads a plugin as the server does: plugin.yml, its main class, onEnable. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugins.add(plugin);
		out.println("Enabling " + description.get("name") + " " + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugins.forEach(JavaPlugin::onDisable);
		thread.shutdownNow();
	}

	/** Runs one console line on the server thread and waits for it. */
	public void run(String line) throws Exception {
		thread.submit(() -> {
			handle(line.trim().split("\\s+"));
			return null;
		}).get();
	}

	void handle(String[] words) throws Exception {
		if (words.length > 1 && words[1].startsWith("/")) {
			command(player(words[0]), words[1].substring(1).toLowerCase(), Arrays.copyOfRange(words, 2, words.length));
			return;
		}
		if (words[0].startsWith("/")) {
			command(console, words[0].substring(1).toLowerCase(), Arrays.copyOfRange(words, 1, words.length));
			return;
		}
		if (words[0].equals("join")) {
			players.put(words[1], new Player(this, words[1]));
		}
		Player p = player(words[1]);
		switch (words[0]) {
		case "join" -> pluginManager.callEvent(new PlayerJoinEvent(p));
		case "op" -> p.op = true;
		case "click" -> {
			Inventory inventory = p.open != null ? p.open : p.getInventory();
			pluginManager.callEvent(new InventoryClickEvent(p, inventory, inventory.getItem(Integer.parseInt(words[2]))));
		}
		case "kill" -> {
			p.killer = words.length > 2 ? player(words[2]) : null;
			pluginManager.callEvent(new PlayerDeathEvent(p));
		}
		case "respawn" -> {
			p.attackSpeed = new AttributeInstance();
			pluginManager.callEvent(new PlayerRespawnEvent(p));
		}
		case "inv" -> out.println(p.getName() + "'s " + p.getInventory() + "\n  attack speed " + p.attackSpeed.baseValue);
		default -> throw new IllegalArgumentException("unknown line: " + String.join(" ", words));
		}
	}

	Player player(String name) {
		Player p = players.get(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	void command(CommandSender sender, String label, String[] args) {
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			if (command != null) {
				if (!command.executor.onCommand(sender, command, label, args)) {
					// The usage is sent as written; Bukkit also replaces <command> in it with the
					// label, which this stub does not.
					sender.sendMessage(command.usage);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * The holder is ignored and any size is taken, unlike Bukkit, which rejects a chest size that
	 * is not a multiple of 9.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public void schedule(Runnable task, long ticks) {
		thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}
}
