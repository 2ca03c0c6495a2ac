/*
 * Plugin entry point: on enable it binds commands to executors, registers event listeners, then
 * writes config defaults to disk.
 */
package main;

import org.bukkit.plugin.java.JavaPlugin;

public class KitSystemMain extends JavaPlugin{
	public void onEnable(){
		registerCommands();
		registerEvents();
		loadConfig();
		
	}
	public void onDisable(){
		
	}
	public void registerCommands(){
		// Executors are separate instances from the same classes' listeners registered below, so
		// they share no instance state.
		getCommand("ec").setExecutor(new CoinSystem(this));
		getCommand("pvpkits").setExecutor(new KitSystem(this));
		getCommand("ekits").setExecutor(new EKitSystem(this));
		getCommand("pvpitems").setExecutor(new PvPItems(this));
		getCommand("pvpinfo").setExecutor(new Info(this));
	}
	public void registerEvents(){
		getServer().getPluginManager().registerEvents(new CoinSystem(this), this);
		getServer().getPluginManager().registerEvents(new PvPSystem(this), this);
		getServer().getPluginManager().registerEvents(new KitSystem(this), this);
		getServer().getPluginManager().registerEvents(new HitCooldown(this), this);
		getServer().getPluginManager().registerEvents(new EKits(this), this);
	}
	public void loadConfig(){
		// Merges defaults into the loaded config so the save writes them out.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
