/*
 * Hands out one of four fixed equipment kits to the player who runs the command, each kit with its
 * own per-player cooldown held in memory. onCommand turns away non-player senders, shows usage
 * when there are no arguments, and then picks a kit by the first argument, ignoring case. Each kit
 * branch reads its own map to enforce the cooldown. It then builds named, enchanted item stacks,
 * adds them to the inventory, sends two chat lines and stores the current time in that map. The
 * maps are instance fields, so cooldowns last only as long as this object and are not shared
 * between the kits.
 */
package main;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One instance serves every sender, so all four maps hold entries for every player who has claimed
 * a kit through it.
 */
public class KitSystem implements CommandExecutor, Listener {

	/**
	 * The argument is not stored; all state of the instance comes from the field initializers
	 * below.
	 */
	public KitSystem(KitSystemMain kitSystemMain){
		
	}
	
	/**
	 * Maps player name (getName(), compared case-sensitively by HashMap) to the
	 * System.currentTimeMillis() of that player's last successful standart claim.
	 */
	private HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	/**
	 * Same layout as cooldowns, but only for the premium kit, so claiming one kit never blocks
	 * another.
	 */
	private HashMap<String, Long> cooldownspremi = new HashMap<String, Long>();
	/**
	 * Last successful pro claim per player name, in epoch milliseconds.
	 */
	private HashMap<String, Long> cooldownspro = new HashMap<String, Long>();
	/**
	 * Last successful gott claim per player name, in epoch milliseconds.
	 */
	private HashMap<String, Long> cooldownsgott = new HashMap<String, Long>();
	
	public static String prefix = "§6CoinSystem §f>> ";
	/**
	 * Put in front of every chat message this executor sends.
	 */
	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String fehler = "§cDu hast keine Rechte für die Aktion!";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public static String befehl = "§cBenutze /pvpkits {standart,premium}";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The cast below needs a Player; the console and other senders get an error and true, so
		// Bukkit prints no usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(pvpprefix + console);
			return true;
		}
		Player p = (Player) sender;
	
		
		// Without this guard, args[0] below would throw ArrayIndexOutOfBoundsException.
		if(args.length == 0){
			
			p.sendMessage(pvpprefix + befehl);
			return true;
			
		}
		
		
		// equalsIgnoreCase lets "Standart" and "STANDART" pick this kit too.
		if(args[0].equalsIgnoreCase("standart")){
			
			// Read once, so the cooldown check and the stored timestamp use the same instant.
			Long time = System.currentTimeMillis();
			
			// A player with no entry has never claimed this kit here and skips the check.
			if(cooldowns.containsKey(p.getName())){
				
				Long lastUsage = cooldowns.get(p.getName());
				
				// Example: last claim at 100000 and now 150000 gives 160000 > 150000, so the claim
				// is refused; at exactly 160000 the test fails and the kit is handed out again.
				if(lastUsage + 60000 > time){
					
					p.sendMessage(pvpprefix + "§7Du musst §c1 Minute §7warten bis du das Kit wieder auswählen kannst!");
					return true;
					
				}
				
			}
			
			
			// getItemMeta returns a copy, so each display name takes effect only because
			// setItemMeta writes the copy back to the stack.
			ItemStack n1 = new ItemStack(Material.WOOD_SWORD);
			ItemMeta mn1 = n1.getItemMeta();
			mn1.setDisplayName("§7Standart-Kit");
			n1.setItemMeta(mn1);
			
			ItemStack nb = new ItemStack(Material.BOW);
			ItemMeta mnb = nb.getItemMeta();
			mnb.setDisplayName("§7Standart-Kit");
			nb.setItemMeta(mnb);
			
			ItemStack np = new ItemStack(Material.ARROW);
			ItemMeta mnp = np.getItemMeta();
			mnp.setDisplayName("§7Standart-Kit");
			np.setItemMeta(mnp);
			
			ItemStack n2 = new ItemStack(Material.LEATHER_HELMET);
			ItemMeta mn2 = n2.getItemMeta();
			mn2.setDisplayName("§7Standart-Kit");
			n2.setItemMeta(mn2);
			
			ItemStack n3 = new ItemStack(Material.IRON_CHESTPLATE);
			ItemMeta mn3 = n3.getItemMeta();
			mn3.setDisplayName("§7Standart-Kit");
			n3.setItemMeta(mn3);
			
			ItemStack n4 = new ItemStack(Material.LEATHER_LEGGINGS);
			ItemMeta mn4 = n4.getItemMeta();
			mn4.setDisplayName("§7Standart-Kit");
			n4.setItemMeta(mn4);
			
			ItemStack n5 = new ItemStack(Material.LEATHER_BOOTS);
			ItemMeta mn5 = n5.getItemMeta();
			mn5.setDisplayName("§7Standart-Kit");
			n5.setItemMeta(mn5);
			
			ItemStack n6 = new ItemStack(Material.COOKED_BEEF);
			ItemMeta mn6 = n6.getItemMeta();
			mn6.setDisplayName("§7Standart-Kit");
			n6.setItemMeta(mn6);
			
			// A new ItemStack already has amount 1, so only the arrows (20) and the beef (15)
			// change here.
			n1.setAmount(1);
			nb.setAmount(1);
			np.setAmount(20);
			n2.setAmount(1);
			n3.setAmount(1);
			n4.setAmount(1);
			n5.setAmount(1);
			n6.setAmount(15);
			
			// addEnchantment rejects an enchantment or level that does not fit the item by
			// throwing IllegalArgumentException; since this runs before any addItem or cooldown
			// write, such a failure hands out nothing and sets no cooldown.
			n1.addEnchantment(Enchantment.DAMAGE_ALL, 1);
			n2.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			n3.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			n4.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			n5.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			
			// Items go into the first free or matching slots in this order: sword, armor, beef,
			// arrows, bow. addItem returns any stacks that did not fit, and its result is not read
			// here.
			p.getInventory().addItem(n1);
			p.getInventory().addItem(n2);
			p.getInventory().addItem(n3);
			p.getInventory().addItem(n4);
			p.getInventory().addItem(n5);
			p.getInventory().addItem(n6);
			p.getInventory().addItem(np);
			p.getInventory().addItem(nb);
			
			
			p.sendMessage(pvpprefix + "§7Du hast erfolgreich das Kit §aStandart §7angeholt!");
			p.sendMessage(pvpprefix + "§cDu musst jetzt §a1 Minute §cwarten um das Kit erneut zu holen!");
			
			// The timestamp is written only after a successful claim, so a refused attempt does
			// not restart the wait.
			cooldowns.put(p.getName(), time);
			
			return true;
			
		}else if(args[0].equalsIgnoreCase("premium")){
			
			Long time = System.currentTimeMillis();
			
			if(cooldownspremi.containsKey(p.getName())){
				
				Long lastUsagepremi = cooldownspremi.get(p.getName());
				
				// 1200000 ms is 20 × 60 × 1000, the 20 minutes named in the message.
				if(lastUsagepremi + 1200000 > time){
					
					p.sendMessage(pvpprefix + "§7Du musst §c20 Minuten §7warten bis du das Kit wieder auswählen kannst!");
					return true;
					
				}
				
			}
			
			// The premium kit upgrades the sword and armor over standart and switches the food to
			// cooked chicken.
			ItemStack p1 = new ItemStack(Material.IRON_SWORD);
			ItemMeta mp1 = p1.getItemMeta();
			mp1.setDisplayName("§ePremium-Kit");
			p1.setItemMeta(mp1);
			
			ItemStack p2 = new ItemStack(Material.BOW);
			ItemMeta mp2 = p2.getItemMeta();
			mp2.setDisplayName("§ePremium-Kit");
			p2.setItemMeta(mp2);
			
			ItemStack p3 = new ItemStack(Material.ARROW);
			ItemMeta mp3 = p3.getItemMeta();
			mp3.setDisplayName("§ePremium-Kit");
			p3.setItemMeta(mp3);
			
			ItemStack p4 = new ItemStack(Material.IRON_HELMET);
			ItemMeta mp4 = p4.getItemMeta();
			mp4.setDisplayName("§ePremium-Kit");
			p4.setItemMeta(mp4);
			
			ItemStack p5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
			ItemMeta mp5 = p5.getItemMeta();
			mp5.setDisplayName("§ePremium-Kit");
			p5.setItemMeta(mp5);
			
			ItemStack p6 = new ItemStack(Material.IRON_LEGGINGS);
			ItemMeta mp6 = p6.getItemMeta();
			mp6.setDisplayName("§ePremium-Kit");
			p6.setItemMeta(mp6);
			
			ItemStack p7 = new ItemStack(Material.IRON_BOOTS);
			ItemMeta mp7 = p7.getItemMeta();
			mp7.setDisplayName("§ePremium-Kit");
			p7.setItemMeta(mp7);
			
			ItemStack p8 = new ItemStack(Material.COOKED_CHICKEN);
			ItemMeta mp8 = p8.getItemMeta();
			mp8.setDisplayName("§ePremium-Kit");
			p8.setItemMeta(mp8);
			
			p1.setAmount(1);
			p2.setAmount(1);
			// 30 arrows and, below, 20 chicken; every other stack stays at 1.
			p3.setAmount(30);
			p4.setAmount(1);
			p5.setAmount(1);
			p6.setAmount(1);
			p7.setAmount(1);
			p8.setAmount(20);
			
			// Sharpness 2 on the sword and Power 1 on the bow; the arrows and food carry no
			// enchantment.
			p1.addEnchantment(Enchantment.DAMAGE_ALL, 2);
			p2.addEnchantment(Enchantment.ARROW_DAMAGE, 1);
			p4.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			p5.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			p6.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			p7.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			
			p.getInventory().addItem(p1);
			p.getInventory().addItem(p2);
			p.getInventory().addItem(p3);
			p.getInventory().addItem(p4);
			p.getInventory().addItem(p5);
			p.getInventory().addItem(p6);
			p.getInventory().addItem(p7);
			p.getInventory().addItem(p8);
			
			
			p.sendMessage(pvpprefix + "§7Du hast erfolgreich das Kit §aPremium §7angeholt!");
			p.sendMessage(pvpprefix + "§cDu musst jetzt §a20 Minuten §cwarten um das Kit erneut zu holen!");
			
			// Written only to the premium map, so the standart, pro and gott timers are not
			// touched.
			cooldownspremi.put(p.getName(), time);
			
			return true;
			
		}else if(args[0].equalsIgnoreCase("pro")){
			
			Long time = System.currentTimeMillis();
			
			if(cooldownspro.containsKey(p.getName())){
				
				Long lastUsagepro = cooldownspro.get(p.getName());
				
				// 3600000 ms is 60 × 60 × 1000, one hour.
				if(lastUsagepro + 3600000 > time){
					
					p.sendMessage(pvpprefix + "§7Du musst §c1 Stunde §7warten bis du das Kit wieder auswählen kannst!");
					return true;
					
				}
				
			}
			
			ItemStack p1 = new ItemStack(Material.IRON_SWORD);
			ItemMeta mp1 = p1.getItemMeta();
			mp1.setDisplayName("§3Pro-Kit");
			p1.setItemMeta(mp1);
			
			ItemStack p2 = new ItemStack(Material.BOW);
			ItemMeta mp2 = p2.getItemMeta();
			mp2.setDisplayName("§3Pro-Kit");
			p2.setItemMeta(mp2);
			
			ItemStack p3 = new ItemStack(Material.ARROW);
			ItemMeta mp3 = p3.getItemMeta();
			mp3.setDisplayName("§3Pro-Kit");
			p3.setItemMeta(mp3);
			
			ItemStack p4 = new ItemStack(Material.DIAMOND_HELMET);
			ItemMeta mp4 = p4.getItemMeta();
			mp4.setDisplayName("§3Pro-Kit");
			p4.setItemMeta(mp4);
			
			ItemStack p5 = new ItemStack(Material.IRON_CHESTPLATE);
			ItemMeta mp5 = p5.getItemMeta();
			mp5.setDisplayName("§3Pro-Kit");
			p5.setItemMeta(mp5);
			
			ItemStack p6 = new ItemStack(Material.DIAMOND_LEGGINGS);
			ItemMeta mp6 = p6.getItemMeta();
			mp6.setDisplayName("§3Pro-Kit");
			p6.setItemMeta(mp6);
			
			ItemStack p7 = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta mp7 = p7.getItemMeta();
			mp7.setDisplayName("§3Pro-Kit");
			p7.setItemMeta(mp7);
			
			ItemStack p8 = new ItemStack(Material.COOKED_CHICKEN);
			ItemMeta mp8 = p8.getItemMeta();
			mp8.setDisplayName("§3Pro-Kit");
			p8.setItemMeta(mp8);
			
			// The pro kit is the first to add golden apples, two of them.
			ItemStack p9 = new ItemStack(Material.GOLDEN_APPLE);
			ItemMeta mp9 = p9.getItemMeta();
			mp9.setDisplayName("§3Pro-Kit");
			p9.setItemMeta(mp9);
			
			p1.setAmount(1);
			p2.setAmount(1);
			p3.setAmount(30);
			p4.setAmount(1);
			p5.setAmount(1);
			p6.setAmount(1);
			p7.setAmount(1);
			p8.setAmount(20);
			p9.setAmount(2);
			
			p1.addEnchantment(Enchantment.DAMAGE_ALL, 3);
			// The bow gets two enchantments, Power 2 and Flame 1, both applied to the same stack
			// before it is added.
			p2.addEnchantment(Enchantment.ARROW_DAMAGE, 2);
			p2.addEnchantment(Enchantment.ARROW_FIRE, 1);
			p4.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			// Only the chestplate goes up to Protection 3; the helmet, leggings and boots stay at
			// 1.
			p5.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			p6.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			p7.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			
			p.getInventory().addItem(p1);
			p.getInventory().addItem(p2);
			p.getInventory().addItem(p3);
			p.getInventory().addItem(p4);
			p.getInventory().addItem(p5);
			p.getInventory().addItem(p6);
			p.getInventory().addItem(p7);
			p.getInventory().addItem(p8);
			p.getInventory().addItem(p9);
			
			p.sendMessage(pvpprefix + "§7Du hast erfolgreich das Kit §aPro §7angeholt!");
			p.sendMessage(pvpprefix + "§cDu musst jetzt §a1 Stunde §cwarten um das Kit erneut zu holen!");
			
			// Pro cooldown is stored under the player name like the other kits, so a rename in
			// getName() would start a fresh timer.
			cooldownspro.put(p.getName(), time);
			
			return true;
			
		}else if(args[0].equalsIgnoreCase("gott")){
			
			Long time = System.currentTimeMillis();
			
			if(cooldownsgott.containsKey(p.getName())){
				
				Long lastUsagegott = cooldownsgott.get(p.getName());
				
				// 86400000 ms is 24 × 60 × 60 × 1000, one day.
				if(lastUsagegott + 86400000 > time){
					
					p.sendMessage(pvpprefix + "§7Du musst §c1 Tag §7warten bis du das Kit wieder auswählen kannst!");
					return true;
					
				}
				
			}
			
			ItemStack p1 = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta mp1 = p1.getItemMeta();
			mp1.setDisplayName("§cGott-Kit");
			p1.setItemMeta(mp1);
			
			ItemStack p2 = new ItemStack(Material.BOW);
			ItemMeta mp2 = p2.getItemMeta();
			mp2.setDisplayName("§cGott-Kit");
			p2.setItemMeta(mp2);
			
			ItemStack p3 = new ItemStack(Material.ARROW);
			ItemMeta mp3 = p3.getItemMeta();
			mp3.setDisplayName("§cGott-Kit");
			p3.setItemMeta(mp3);
			
			ItemStack p4 = new ItemStack(Material.DIAMOND_HELMET);
			ItemMeta mp4 = p4.getItemMeta();
			mp4.setDisplayName("§cGott-Kit");
			p4.setItemMeta(mp4);
			
			ItemStack p5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
			ItemMeta mp5 = p5.getItemMeta();
			mp5.setDisplayName("§cGott-Kit");
			p5.setItemMeta(mp5);
			
			ItemStack p6 = new ItemStack(Material.DIAMOND_LEGGINGS);
			ItemMeta mp6 = p6.getItemMeta();
			mp6.setDisplayName("§cGott-Kit");
			p6.setItemMeta(mp6);
			
			ItemStack p7 = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta mp7 = p7.getItemMeta();
			mp7.setDisplayName("§cGott-Kit");
			p7.setItemMeta(mp7);
			
			ItemStack p8 = new ItemStack(Material.COOKED_CHICKEN);
			ItemMeta mp8 = p8.getItemMeta();
			mp8.setDisplayName("§cGott-Kit");
			p8.setItemMeta(mp8);
			
			ItemStack p9 = new ItemStack(Material.GOLDEN_APPLE);
			ItemMeta mp9 = p9.getItemMeta();
			mp9.setDisplayName("§cGott-Kit");
			p9.setItemMeta(mp9);
			
			p1.setAmount(1);
			p2.setAmount(1);
			// 50 arrows and 5 golden apples, the largest amounts of any kit.
			p3.setAmount(50);
			p4.setAmount(1);
			p5.setAmount(1);
			p6.setAmount(1);
			p7.setAmount(1);
			p8.setAmount(20);
			p9.setAmount(5);
			
			// Sharpness 5 with Fire Aspect 2 on the sword, then Power 5 with Flame 1 on the bow.
			// Each level must lie within Bukkit's allowed range for addEnchantment, or the
			// exception rule described for the standart kit applies.
			p1.addEnchantment(Enchantment.DAMAGE_ALL, 5);
			p1.addEnchantment(Enchantment.FIRE_ASPECT, 2);
			p2.addEnchantment(Enchantment.ARROW_DAMAGE, 5);
			p2.addEnchantment(Enchantment.ARROW_FIRE, 1);
			// All four armor pieces get Protection 3 in this kit.
			p4.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			p5.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			p6.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			p7.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
			
			p.getInventory().addItem(p1);
			p.getInventory().addItem(p2);
			p.getInventory().addItem(p3);
			p.getInventory().addItem(p4);
			p.getInventory().addItem(p5);
			p.getInventory().addItem(p6);
			p.getInventory().addItem(p7);
			p.getInventory().addItem(p8);
			p.getInventory().addItem(p9);
			
			p.sendMessage(pvpprefix + "§7Du hast erfolgreich das Kit §aGott §7angeholt!");
			p.sendMessage(pvpprefix + "§cDu musst jetzt §a1 Tag §cwarten um das Kit erneut zu holen!");
			
			// The day-long timer starts only after all nine stacks have been offered to the
			// inventory.
			cooldownsgott.put(p.getName(), time);
			
			return true;
			
		}
		// Reached only when the first argument names none of the four kits; returning false makes
		// Bukkit show the command's usage text.
		return false;
	}
	
}
