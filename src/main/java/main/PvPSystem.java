/*
 * On each player death with a player killer, credits the killer 100 coins through CoinSystem and
 * tells him whom he killed.
 */
package main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PvPSystem implements Listener {
	
	private KitSystemMain main;
	
	public PvPSystem(KitSystemMain kitSystemMain) {
		main = kitSystemMain;
	}
	
	public static String pvpprefix = "§6PvPSystem §f>> ";
	
	@EventHandler
	public void onDeath(PlayerDeathEvent death) {
		
		Player p = death.getEntity();
		Player k = p.getKiller();
		
		// getKiller is null for deaths that no player caused, and those deaths pay nothing.
		if (k != null) {
			new CoinSystem(main).addCoin(k.getName(), 100);
			k.sendMessage(pvpprefix + "§aDu hast §c" + p.getName() + " §agetötet und §c100 Coins §abekommen!");
		}
	}
}
