/* Stand-in for Bukkit's PluginCommand: a plugin's command and the executor it is handed to. */
package org.bukkit.command;

public class PluginCommand extends Command {
	public CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	/**
	 * A null executor stays null here; Bukkit substitutes the owning plugin.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
