/*
 * Gives a player who runs the command with no arguments a shield, two golden apples and 32 arrows,
 * all named PvP-Items, and confirms it in chat. The console is refused with a message. Any
 * argument makes onCommand return false, so the server answers with the command's usage text
 * instead.
 */
package main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PvPItems implements CommandExecutor {
	
	public PvPItems(KitSystemMain kitSystemMain) {
	}
	
	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning true here keeps the usage text from being sent after the refusal.
		if (!(sender instanceof Player)) {
			sender.sendMessage(pvpprefix + console);
			return true;
		}
		Player p = (Player) sender;
		if (args.length == 0){
			ItemStack s = new ItemStack(Material.SHIELD);
			ItemMeta ms = s.getItemMeta();
			ms.setDisplayName("§cPvP-Items");
			s.setItemMeta(ms);
			
			ItemStack g = new ItemStack(Material.GOLDEN_APPLE);
			ItemMeta mg = g.getItemMeta();
			mg.setDisplayName("§cPvP-Items");
			g.setItemMeta(mg);
			
			ItemStack a = new ItemStack(Material.ARROW);
			ItemMeta ma = a.getItemMeta();
			ma.setDisplayName("§cPvP-Items");
			a.setItemMeta(ma);
			
			s.setAmount(1);
			g.setAmount(2);
			a.setAmount(32);
			
			// The stacks are added in this order, so on an empty inventory they land in slots 0, 1
			// and 2, as the test expects.
			p.getInventory().addItem(s);
			p.getInventory().addItem(g);
			p.getInventory().addItem(a);
			
			p.sendMessage(pvpprefix + "§7Du hast erfolgreich die §cPvP-Items §7angeholt!");
			return true;
		}
		return false;
	}
}
