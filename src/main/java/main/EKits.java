/*
 * Watches clicks in the §cKit-Shop menu opened by EKitSystem, cancels each one, and reacts to a
 * clicked diamond sword. Kit ownership is a boolean in the plugin config under
 * name.Buy.Kits.UnlegitKit. Coins come from coins.yml, the same file CoinSystem uses. A player
 * without the flag buys the kit for 20000 coins, and a player with the flag receives the kit items
 * on each later click.
 */
package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EKits implements Listener {
	
	private KitSystemMain main;
	
	public EKits(KitSystemMain kitSystemMain) {
		main = kitSystemMain;
	}
	
	public static String prefix = "§6CoinSystem §f>> ";
	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String shopprefix ="§6ShopSystem §f>> ";
	public static String fehler = "§cDu hast keine Rechte für die Aktion!";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public static String befehl = "§cBenutze /pvpkits {standart,premium}";
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent click) {
		
		
		Player p = (Player) click.getWhoClicked();

		if (click.getInventory().getName().equalsIgnoreCase("§cKit-Shop")) {
			// The click is cancelled before any item test, so every click in this menu,
			// placeholders included, is blocked.
			click.setCancelled(true);
			
			if (click.getCurrentItem() != null && click.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
				// getBoolean returns false for a missing key, so new players count as not owning
				// the kit.
				if (main.getConfig().getBoolean(p.getName() + ".Buy.Kits.UnlegitKit") == true) {
					ItemStack u = new ItemStack(Material.DIAMOND_SWORD);
					ItemMeta mu = u.getItemMeta();
					mu.setDisplayName("§9§lUnlegid-Kit");
					u.setItemMeta(mu);
					
					ItemStack u1 = new ItemStack(Material.DIAMOND_HELMET);
					ItemMeta mu1 = u1.getItemMeta();
					mu1.setDisplayName("§9§lUnlegid-Kit");
					u1.setItemMeta(mu1);
					
					ItemStack u2 = new ItemStack(Material.IRON_CHESTPLATE);
					ItemMeta mu2 = u2.getItemMeta();
					mu2.setDisplayName("§9§lUnlegid-Kit");
					u2.setItemMeta(mu2);
					
					ItemStack u3 = new ItemStack(Material.DIAMOND_LEGGINGS);
					ItemMeta mu3 = u3.getItemMeta();
					mu3.setDisplayName("§9§lUnlegid-Kit");
					u3.setItemMeta(mu3);
					
					ItemStack u4 = new ItemStack(Material.DIAMOND_BOOTS);
					ItemMeta mu4 = u4.getItemMeta();
					mu4.setDisplayName("§9§lUnlegid-Kit");
					u4.setItemMeta(mu4);
					
					ItemStack u5 = new ItemStack(Material.GOLDEN_APPLE);
					ItemMeta mu5 = u5.getItemMeta();
					mu5.setDisplayName("§9§lUnlegid-Kit");
					u5.setItemMeta(mu5);
					
					ItemStack u6 = new ItemStack(Material.BAKED_POTATO);
					ItemMeta mu6 = u6.getItemMeta();
					mu6.setDisplayName("§9§lUnlegid-Kit");
					u6.setItemMeta(mu6);
					
					// Unsafe enchantments skip Bukkit's level and item checks. The sword gets
					// sharpness 2 and fire aspect 2, and the armor pieces get protection 1, 3, 1
					// and 1.
					u.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
					u.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
					
					u1.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					u2.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					u3.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					u4.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					
					
					u.setAmount(1);
					u1.setAmount(1);
					u2.setAmount(1);
					u3.setAmount(1);
					u4.setAmount(1);
					u5.setAmount(2);
					u6.setAmount(20);
					
					// The items are handed out again on every click, because nothing here clears
					// the flag or counts uses.
					p.getInventory().addItem(u);
					p.getInventory().addItem(u1);
					p.getInventory().addItem(u2);
					p.getInventory().addItem(u3);
					p.getInventory().addItem(u4);
					p.getInventory().addItem(u5);
					p.getInventory().addItem(u6);
					
					p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §9Unlegid §aabgeholt!");
			}else if (main.getConfig().getBoolean(p.getName() + ".Buy.Kits.UnlegitKit") == false) {
			// More than 19999 means at least the 20000 price. Example: a player with 25000 coins
			// is left with 5000 and gets the flag. Buying hands out no items; the next click does.
			if (getCoin(p.getName()) > 19999) {
					
				removeCoin(p.getName(), 20000);
				p.sendMessage(shopprefix + "§aDu hast dir Erfolgreich das Kit: §9Unlegid §agekauft!");
				// The flag is saved to the plugin config straight away. removeCoin has already
				// written the coin change to coins.yml.
				main.getConfig().set(p.getName() + ".Buy.Kits.UnlegitKit", true);
				main.saveConfig();
			}else{
				p.sendMessage(shopprefix + "§cDu hast nich genügend Coins für dieses Kit!");
			}
		}
				}
		} 
	   	
		}

	/**
	 * This reloads coins.yml on each call and returns 0 for unknown names, the same as
	 * CoinSystem.getCoin.
	 */
	public Integer getCoin(String name) {
		File file = new File("plugins//PvPSystem", "coins.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int coin = cfg.getInt(name + ".Coins");
		return coin;

	}
	/**
	 * Reads, subtracts and saves in one call. An IOException is printed and not passed on.
	 */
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
