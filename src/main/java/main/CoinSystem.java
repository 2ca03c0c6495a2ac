/*
 * Handles a coin command: with no arguments it shows the sender's own balance. With add or remove,
 * a name and an amount, it changes that name's balance, and each action needs its own permission.
 * Balances are stored in plugins/PvPSystem/coins.yml under name.Coins. getCoin, addCoin and
 * removeCoin each reload that file on every call, and addCoin and removeCoin save it at once, so
 * nothing is kept in memory between calls.
 */
package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CoinSystem implements CommandExecutor, Listener {
	
		public CoinSystem(KitSystemMain kitSystemMain) {
			
		}

		public static String prefix = "§6CoinSystem §f>> ";
		public static String fehler = "§cDu hast keine Rechte für die Aktion!";
		public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
		public static String befehl = "§cBenutze /ec {add,remove} {Name} {Coins}";
	
	    @Override
			public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				// Only players may use this command, because the replies use the player's name.
				// The console gets a message and true, so no usage text follows.
				if (!(sender instanceof Player)) {
					sender.sendMessage(prefix + console);
					return true;
				}
				Player p = (Player) sender;
				p.getUniqueId();
				if (args.length == 0){	
					p.sendMessage(prefix + "§aDu besitzt: §c" + getCoin(p.getName()) + " Coins.");		
						return true;
						
				}if(args.length == 3) {
					if (args[0].equalsIgnoreCase("add")){
					if (p.hasPermission("pvpcoinsystem.add")) {
					    String target = args[1];
					  	Integer amount = Integer.valueOf(args[2]);
						addCoin(target, amount);
						p.sendMessage(prefix + "§aDir wurden soeben §c" + amount + " Coins §aauf dein Coin Account überwiesen!");
						return true;
				} else {
					p.sendMessage(prefix + fehler);
					}
					}
					if (args[0].equalsIgnoreCase("remove")){
					if (p.hasPermission("pvpcoinsystem.remove")) {
						String target = args[1];
						Integer amount = Integer.valueOf(args[2]);
						removeCoin(target, amount);
						p.sendMessage(prefix + "§aDir wurden soeben §c" + amount + " Coins §avon deinem Coin Account abgezogen!");
							return true;
				} else {
					p.sendMessage(prefix + fehler);
					}
				} else {
					p.sendMessage(prefix + befehl);
				} 
					} else {
						p.sendMessage(prefix + befehl);
				}

				// This is reached on every path that did not succeed. Returning false makes Bukkit
				// show the command's usage from plugin.yml.
				return false;
			}

		
	    public Integer getCoin(String name) {
			File file = new File("plugins//PvPSystem", "coins.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// getInt yields 0 for a name with no entry, so unknown names read as 0 coins.
			int coin = cfg.getInt(name + ".Coins");
			return coin;

		}	
		
		public void addCoin(String name, int amount) {
			File file = new File("plugins//PvPSystem", "coins.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			int coin = cfg.getInt(name + ".Coins");
			coin = amount + coin;
			cfg.set(name + ".Coins", coin);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		public void removeCoin(String name, int amount) {
			File file = new File("plugins//PvPSystem", "coins.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			int coin = cfg.getInt(name + ".Coins");
			coin = coin - amount;
			cfg.set(name + ".Coins", coin);			
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
}
