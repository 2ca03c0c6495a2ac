/*
 * Sets a player's base attack speed to 100 when they join, and again 20 ticks after they respawn,
 * both through resetCooldown.
 */
package main;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class HitCooldown implements Listener {
	
	private KitSystemMain main;
	
	public HitCooldown(KitSystemMain kitSystemMain) {
		main = kitSystemMain;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		this.resetCooldown(p);
		
	}
	
	@EventHandler
	public void onRespawn(final PlayerRespawnEvent respawn) {
		
		// The reset runs 20 ticks later instead of inside the event. The player is captured when
		// the task is created.
		new BukkitRunnable() {

			Player p = respawn.getPlayer();
			
			@Override
			public void run() {
				
				HitCooldown.this.resetCooldown(p);			
			}		
		}.runTaskLater(main, 20);
	}
	
	private void resetCooldown(Player p) {
		p.getAttribute(Attribute.GENERIC_ATTACK_SPEED).setBaseValue(100);
	}
}
