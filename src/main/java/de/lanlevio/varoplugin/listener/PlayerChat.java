package de.lanlevio.varoplugin.listener;

import de.lanlevio.varoplugin.utilities.Team;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * A team member chats as "[team] name: message", the tag in the team's colour. Players without a
 * team keep the server's format.
 */
public class PlayerChat implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		Team t = TeamManager.getInstance().getPlayersTeam(e.getPlayer());
		if (t != null) {
			e.setFormat(t.getColor() + "[" + t.getName() + "] " + ChatColor.RESET + "%1$s: %2$s");
		}
	}

}
