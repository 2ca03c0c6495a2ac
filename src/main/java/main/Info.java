/*
 * When the command has no arguments, sends any sender, console included, a fixed German
 * description of the plugin, its two kit systems and its commands.
 */
package main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Info implements CommandExecutor {
	
	public Info(KitSystemMain kitSystemMain) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the bare command prints the text. Any argument skips straight to return false.
		if (args.length == 0){
			sender.sendMessage("§6=============§9PvP-System§6=============");
			sender.sendMessage("§3Danke das sie sich für dieses Plugin entschieden haben!");
			sender.sendMessage("§6========================================");
			// Each line is a separate chat message that starts with a § color code. Long texts are
			// joined with + but still sent as one message.
			sender.sendMessage("§cDas Allgemeine:");
			sender.sendMessage("§3Das Plugin wurde zu 100% eigengeschrieben und ist somit,");
			sender.sendMessage("§3Kein Duplikat von vielen.");
			sender.sendMessage("§3Es besteht aus einem Hauptteil und viele anderen Nebenteile," 
						+ " unter anderem findet man hier ein komplettes PvP-System und zum anderen ein Coin-System!");
			sender.sendMessage("§3Zuerst zum PvP-System, es ist der Hauptteil dieses Plugin's," 
						+ " es soll das Spielen in der 1.11 sowie 1.9 und 1.10 angenehmer machen.");
			sender.sendMessage("§3Es besitzt zwei Kit-Systeme die sich vom Aufbau grundlegend Unterscheiden." + 
						  " Bei den einen Kit-System kann §cJEDER §3Spieler nach einer Gewissen-Zeit das Kit was er Zuvor schon ausgewählt hat dann dort wieder Auswählen!");
			sender.sendMessage("§3Somit besteht die Gewährleistung von den Spielspaß, denn nicht die Ränge Regeln das Spiel sondern die Spieler!");
			sender.sendMessage("§3Nun zum 2ten Kit-System, es ist in einem Menü verpackt," 
						+ " wo jeder Spieler sich mit einer Gewissen Coin zahl sich da Kits holen kann!");
			sender.sendMessage("§3Aber auch für die Leute die Ränge besitzen und auf Vorteile bestehen" 
						+ " haben wir natürlich auch was da, und zwar kann man sich im  2ten-Shop sich per Permissions ein Kit holen.");
			sender.sendMessage("§3Das heißt das der Spieler, der einen Rang hat §cKEIN §3Geld bezahlen muss für dieses Kit!");
			sender.sendMessage("§cDie Feature's:");
			// These entries name the commands players type: /ekits opens the EKitSystem menu and
			// /ec shows the balance from CoinSystem.
			sender.sendMessage("§3/ekits §f- §7Rufe das EconomyKits System auf und hole dir Kits.");
			sender.sendMessage("§3/pvpkits §f- §7Benutze Kits für deinen Kampf {Du kannst sie nach einer bestimmten Zeit wieder spielen!}");
			sender.sendMessage("§3/ec §f- §7Lass dir deine Coins anzeigen!");
			sender.sendMessage("§6=============§9PvP-System§6=============");
			return true;
		}
		// Returning false makes Bukkit reply with the usage text set for this command in
		// plugin.yml.
		return false;
	}
}
