/*
 * Handles /team for players. With no arguments it lists the sender's team name, size and members.
 * Console senders and players without a team get an error, and any arguments make it return false.
 */
package de.lanlevio.varoplugin.commands;

import de.lanlevio.varoplugin.utilities.Chat;
import de.lanlevio.varoplugin.utilities.Team;
import de.lanlevio.varoplugin.utilities.manager.BanManager;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamCommand implements CommandExecutor {

	public TeamCommand() {
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		System.out.println("team cmd sent");
		
		
		// Checked before the Player cast below; the console gets the same no-team message a
		// teamless player would.
		if(!(sender instanceof Player)) {
			Chat.err.send(sender, "Du besitzt kein Team!");
			return true;
		}
		
		if(args.length == 0) {
			
			Player p = (Player) sender;
			TeamManager tm = TeamManager.getInstance();
			Team t = tm.getPlayersTeam(p);
			
			if(t != null) {
				p.sendMessage(ChatColor.DARK_PURPLE + "Du bist in dem Team " + t.getName() + " mit " + t.getSize() + " anderen Spielern:");
				for(OfflinePlayer player : t.getPlayers()) {
					// Members that BanManager reports as out of the game get a "(tot)" marker
					// before their name.
					p.sendMessage(ChatColor.GOLD + "   # " + (BanManager.getInstance().isOutOfGame(player) ? "(tot)" : "") + player.getName());
				}
				return true;
			}
			
			Chat.err.send(sender, "Du besitzt kein Team!");
			return true;
			
		}
		
		return false;
	}

}
