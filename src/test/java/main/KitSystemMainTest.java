package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs in target/server: the plugin is enabled by the stand-in server's own loading code. */
public class KitSystemMainTest {
	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets its own server, thread
	 * and players.
	 */
	Server server = new Server();
	KitSystemMain plugin;
	Player alice, bob;

	@Before
	public void enable() throws Exception {
		// Deleting both files first means every test starts with no coins and no bought kits,
		// whatever an earlier test saved.
		new File("plugins/PvPSystem/coins.yml").delete();
		new File("plugins/PvPSystem/config.yml").delete();
		// Reads plugin.yml from the test class path, creates the main class and calls onEnable
		// before any player joins.
		plugin = (KitSystemMain) server.load(getClass().getClassLoader());
		server.run("join Alice");
		server.run("join Bob");
		// Only Alice is an operator, so the tests can compare what an operator and a plain player
		// may do.
		server.run("op Alice");
		alice = server.players.get("Alice");
		bob = server.players.get("Bob");
	}

	@After
	public void disable() {
		server.stop();
	}

	/**
	 * The latest message the player got; with no messages the list lookup throws.
	 */
	static String last(Player p) {
		return p.messages.get(p.messages.size() - 1);
	}

	/**
	 * Reads coins.yml from disk each time, so it sees only what the plugin has already saved; a
	 * name with no entry reads as 0, as the checks on Alice rely on.
	 */
	static int coins(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/PvPSystem/coins.yml")).getInt(name + ".Coins");
	}

	@Test
	public void startRegistersCommandsAndListenersAndSavesConfig() {
		for (String name : new String[] { "ec", "pvpkits", "ekits", "pvpitems", "pvpinfo" }) {
			assertNotNull(name, plugin.getCommand(name).executor);
		}
		// Counts registered listener objects, not their handler methods.
		assertEquals(5, server.getPluginManager().listeners.size());
		assertTrue(new File("plugins/PvPSystem/config.yml").exists());
	}

	@Test
	public void ecShowsOwnCoins() throws Exception {
		// Alice is an operator, so her add goes through before Bob asks for his balance; the
		// nameless line after it runs as the console and is refused.
		server.run("Alice /ec add Bob 25000");
		server.run("Bob /ec");
		assertEquals("§6CoinSystem §f>> §aDu besitzt: §c25000 Coins.", last(bob));
		server.run("/ec");
		assertEquals(CoinSystem.prefix + CoinSystem.console, server.console.messages.get(0));
	}

	@Test
	public void ecAddAndRemoveNeedPermission() throws Exception {
		// 300 added and then 100 taken leaves Bob at 200; his own add and remove are refused,
		// change nothing and leave Alice at 0.
		server.run("Alice /ec add Bob 300");
		server.run("Alice /ec remove Bob 100");
		assertEquals(200, coins("Bob"));
		server.run("Bob /ec add Bob 5");
		server.run("Bob /ec remove Alice 5");
		assertEquals(200, coins("Bob"));
		assertEquals(0, coins("Alice"));
		assertTrue(bob.messages.contains(CoinSystem.prefix + CoinSystem.fehler));
		// Cleared so that the first message is the reply to the unknown subcommand give.
		bob.messages.clear();
		server.run("Bob /ec give Bob 5");
		assertEquals(CoinSystem.prefix + CoinSystem.befehl, bob.messages.get(0));
	}

	@Test
	public void pvpkitsHandsOutKitOncePerCooldown() throws Exception {
		// The first call fills slots 0 to 6; the second, inside the one-minute cooldown, gives
		// nothing, so slot 8 stays empty.
		server.run("Bob /pvpkits standart");
		assertEquals("WOOD_SWORD x1 \"Standart-Kit\" {DAMAGE_ALL=1}", bob.getInventory().getItem(0).toString());
		assertEquals("ARROW x20 \"Standart-Kit\"", bob.getInventory().getItem(6).toString());
		server.run("Bob /pvpkits standart");
		assertEquals(KitSystem.pvpprefix + "§7Du musst §c1 Minute §7warten bis du das Kit wieder auswählen kannst!", last(bob));
		assertNull(bob.getInventory().getItem(8));
		server.run("/pvpkits standart");
		assertEquals(KitSystem.pvpprefix + KitSystem.console, server.console.messages.get(0));
	}

	@Test
	public void pvpkitsEachKitHasItsOwnCooldownAndWrongFormsGetUsage() throws Exception {
		// Each kit keeps its own cooldown, so all four calls hand out items, which together reach
		// slot 33 and leave 34 empty.
		server.run("Bob /pvpkits standart");
		server.run("Bob /pvpkits premium");
		server.run("Bob /pvpkits pro");
		server.run("Bob /pvpkits gott");
		assertEquals("DIAMOND_SWORD x1 \"Gott-Kit\" {DAMAGE_ALL=5, FIRE_ASPECT=2}", bob.getInventory().getItem(25).toString());
		assertNotNull(bob.getInventory().getItem(33));
		assertNull(bob.getInventory().getItem(34));
		// No argument gets the plugin's own message, while an unknown kit makes the command return
		// false and gets the usage from plugin.yml.
		server.run("Bob /pvpkits");
		assertEquals(KitSystem.pvpprefix + KitSystem.befehl, last(bob));
		server.run("Bob /pvpkits ritter");
		assertEquals("/pvpkits <standart|premium|pro|gott>", last(bob));
	}

	@Test
	public void ekitsOpensKitShop() throws Exception {
		server.run("Bob /ekits");
		// bob.open is the inventory the plugin last opened for him.
		Inventory shop = bob.open;
		assertEquals("§cKit-Shop", shop.getName());
		assertEquals(Material.STRUCTURE_VOID, shop.getItem(0).getType());
		assertEquals(Material.DIAMOND_SWORD, shop.getItem(1).getType());
		assertEquals(Material.POTION, shop.getItem(3).getType());
		assertEquals(Material.SHIELD, shop.getItem(5).getType());
		assertEquals(Material.GOLD_SWORD, shop.getItem(7).getType());
		server.run("/ekits");
		assertEquals(EKitSystem.pvpprefix + EKitSystem.console, server.console.messages.get(0));
	}

	@Test
	public void kitShopSellsUnlegitKitForCoins() throws Exception {
		server.run("Bob /ekits");
		// Slot 1 of the shop is the Unlegit kit. The first click has no coins and is refused. With
		// 25000 coins the second click costs 20000 and leaves 5000. It records the purchase in
		// config.yml but gives no items. The third click hands out the kit and costs nothing more.
		server.run("click Bob 1");
		assertEquals(EKits.shopprefix + "§cDu hast nich genügend Coins für dieses Kit!", last(bob));
		server.run("Alice /ec add Bob 25000");
		server.run("click Bob 1");
		assertEquals(5000, coins("Bob"));
		assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/PvPSystem/config.yml")).getBoolean("Bob.Buy.Kits.UnlegitKit"));
		assertNull(bob.getInventory().getItem(0));
		server.run("click Bob 1");
		assertEquals(5000, coins("Bob"));
		assertEquals("DIAMOND_SWORD x1 \"Unlegid-Kit\" {DAMAGE_ALL=2, FIRE_ASPECT=2}", bob.getInventory().getItem(0).toString());
	}

	@Test
	public void onlyClicksInKitShopAreCancelled() throws Exception {
		server.run("Bob /ekits");
		// Built by hand so the cancelled flag can be read after dispatch: a click in the shop is
		// cancelled, a click in his own inventory is not.
		InventoryClickEvent click = new InventoryClickEvent(bob, bob.open, bob.open.getItem(0));
		server.getPluginManager().callEvent(click);
		assertTrue(click.cancelled);
		click = new InventoryClickEvent(bob, bob.getInventory(), null);
		server.getPluginManager().callEvent(click);
		assertFalse(click.cancelled);
	}

	@Test
	public void pvpinfoShowsInfoTextAndUsageWithArguments() throws Exception {
		server.run("Bob /pvpinfo");
		assertEquals("§6=============§9PvP-System§6=============", bob.messages.get(0));
		// An argument makes the command return false, so the last message is the usage from
		// plugin.yml.
		server.run("Bob /pvpinfo mehr");
		assertEquals("/pvpinfo", last(bob));
		// The console may run this command, unlike the others, and gets the same first line.
		server.run("/pvpinfo");
		assertEquals("§6=============§9PvP-System§6=============", server.console.messages.get(0));
	}

	@Test
	public void attackSpeedIs100AtJoinAndAfterRespawn() throws Exception {
		// Joining sets 100. A respawn puts in a fresh attribute at 4.0, and the plugin raises it
		// to 100 again only in a delayed task, so the test waits 1.5 seconds before checking.
		assertEquals(100, bob.attackSpeed.baseValue, 0);
		server.run("respawn Bob");
		assertEquals(4, bob.attackSpeed.baseValue, 0);
		Thread.sleep(1500);
		assertEquals(100, bob.attackSpeed.baseValue, 0);
	}

	@Test
	public void pvpitemsHandsOutShieldApplesAndArrows() throws Exception {
		// Alice's inventory is empty at first, so the three stacks fill slots 0 to 2 in the order
		// the command adds them.
		server.run("Alice /pvpitems");
		assertEquals("SHIELD x1 \"PvP-Items\"", alice.getInventory().getItem(0).toString());
		assertEquals("GOLDEN_APPLE x2 \"PvP-Items\"", alice.getInventory().getItem(1).toString());
		assertEquals("ARROW x32 \"PvP-Items\"", alice.getInventory().getItem(2).toString());
		server.run("Alice /pvpitems mehr");
		assertEquals("/pvpitems", last(alice));
		server.run("/pvpitems");
		assertEquals(PvPItems.pvpprefix + PvPItems.console, server.console.messages.get(0));
	}

	@Test
	public void killerEarns100CoinsAndOtherDeathsNothing() throws Exception {
		// "kill Bob Alice" means Bob dies with Alice as killer, earning her 100 coins; "kill
		// Alice" has no killer, so no coins change.
		server.run("kill Bob Alice");
		assertEquals(100, coins("Alice"));
		assertEquals(0, coins("Bob"));
		assertEquals(PvPSystem.pvpprefix + "§aDu hast §cBob §agetötet und §c100 Coins §abekommen!", last(alice));
		server.run("kill Alice");
		assertEquals(100, coins("Alice"));
		assertEquals(0, coins("Bob"));
	}
}
