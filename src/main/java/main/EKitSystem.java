/*
 * Opens a new 18-slot menu titled §cKit-Shop for the player who runs the command. Even slots 0 to
 * 16 hold a placeholder, and slots 1, 3, 5 and 7 hold four kit icons whose names show their coin
 * prices. EKits matches this exact title to cancel clicks and handle purchases, so the two titles
 * must stay identical.
 */
package main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EKitSystem implements CommandExecutor {
	
    /**
     * This field is reassigned on every command, so it only ever refers to the menu opened most
     * recently.
     */
    private Inventory inv = null;
    
	public EKitSystem(KitSystemMain kitSystemMain) {
	}
	
	public static String prefix = "§6CoinSystem §f>> ";
	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String fehler = "§cDu hast keine Rechte für die Aktion!";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public static String befehl = "§cBenutze /ekits";

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if (!(sender instanceof Player)) {
    		sender.sendMessage(pvpprefix + console);
    		return true;
    	}
    	Player p = (Player) sender;
    	
    	// Chest sizes must be a multiple of 9, so 18 gives two rows. Slots 9, 11, 13, 15 and 17
    	// stay empty.
    	inv = p.getPlayer().getServer().createInventory(null, 18, "§cKit-Shop");
		ItemStack g = new ItemStack(217);
		ItemMeta mg = g.getItemMeta();
		mg.setDisplayName("§bPlatz-Halter, §7Hier könnte deine Werbung stehen!");
		g.setItemMeta(mg);
		
		inv.setItem(0, g);
		inv.setItem(2, g);
		inv.setItem(4, g);
		inv.setItem(6, g);
		inv.setItem(8, g);
		inv.setItem(10, g);
		inv.setItem(12, g);
		inv.setItem(14, g);
		inv.setItem(16, g);
		
		// EKits reacts only to a clicked diamond sword, so the potion, shield and gold sword icons
		// do nothing when clicked.
		ItemStack a = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta ma = a.getItemMeta();
		ma.setDisplayName("§9Unlegit-Kit §a{Kostet: 20'000 Coins}");
		a.setItemMeta(ma);
		
		inv.setItem(1, a);
    	
		ItemStack b = new ItemStack(Material.POTION);
		ItemMeta mb = b.getItemMeta();
		mb.setDisplayName("§dZauberer-Kit §a{Kostet: 10'000 Coins}");
		b.setItemMeta(mb);
    	
		inv.setItem(3, b);
    	
		ItemStack c = new ItemStack(Material.SHIELD);
		ItemMeta mc = c.getItemMeta();
		mc.setDisplayName("§5Defender-Kit §a{Kostet: 10'000 Coins}");
		c.setItemMeta(mc);
    	
		inv.setItem(5, c);
    	
		ItemStack d = new ItemStack(Material.GOLD_SWORD);
		ItemMeta md = d.getItemMeta();
		md.setDisplayName("§6Glück-Kit §a{Kostet: 15'000 Coins}");
		d.setItemMeta(md);
    	
		inv.setItem(7, d);
    	
    	
    	
    	p.getPlayer().openInventory(inv);
    	
    	
		return true;
	}
    
}
