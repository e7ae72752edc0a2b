/*
 * Handles player deaths during a running game. The dead player is announced, banned as out of the
 * game and kicked. If their team is then no longer alive, the team's exit is announced. When
 * exactly one team remains, the winners are listed and the plugin moves to ENDED.
 */
package de.lanlevio.varoplugin.listener;

import de.lanlevio.varoplugin.VaroPlugin;
import de.lanlevio.varoplugin.utilities.Chat;
import de.lanlevio.varoplugin.utilities.GameState;
import de.lanlevio.varoplugin.utilities.Team;
import de.lanlevio.varoplugin.utilities.manager.BanManager;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class PlayerDeath implements Listener {

	private VaroPlugin plugin;

	public PlayerDeath(VaroPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		// Deaths of non-players, and deaths in any state other than RUNNING such as the grace
		// period, are ignored.
		if (e.getEntity() instanceof Player && plugin.isState(GameState.RUNNING)) {
			Player p = (Player) e.getEntity();
			Chat.custom.serverBroadcast(ChatColor.RED + "Der Spieler " + ChatColor.YELLOW + p.getName() + ChatColor.RED + " ist gestorben und damit aus Varo ausgeschieden!");
			BanManager bm = BanManager.getInstance();
			// The ban is recorded before the kick and before team.isAlive() is checked below.
			bm.addBan(p, BanManager.OUT_OF_GAME);
			p.kickPlayer(ChatColor.RED + "Du bist gestorben und damit aus Varo ausgeschieden!");
			TeamManager tm = TeamManager.getInstance();
			Team team = tm.getPlayersTeam(p);
			// A player without a team ends the handling after the ban and kick.
			if (team != null) {
				if (!team.isAlive()) {
					Chat.custom.serverBroadcast(ChatColor.RED + "Das Team " + ChatColor.DARK_GREEN + team.getName() + ChatColor.RED + " ist aus Varo ausgeschieden!");
					// Only exactly one surviving team ends the game. If none remain, the state
					// stays RUNNING.
					if (tm.getAliveTeams().size() == 1) {
                        // With a size of one, the iterator is known to have an element.
                        Team lastTeam = tm.getAliveTeams().iterator().next();
                        Chat.custom.serverBroadcast(ChatColor.GOLD + "" + ChatColor.BOLD + "VARO IST NUN BEENDET!");
                        Chat.custom.serverBroadcast(ChatColor.DARK_RED + "Das letzte überlebende Team ist das Team " + lastTeam.getName() + " !");
                        for (OfflinePlayer member : lastTeam.getPlayers()) {
                            Chat.custom.serverBroadcast(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Herzlichen Glückwunsch an " + ChatColor.YELLOW + member.getName() + ChatColor.DARK_AQUA + " !");
                        }
						// The state is set before updateGameModes so the mode update sees ENDED.
						plugin.setState(GameState.ENDED);
						plugin.updateGameModes();
					}
				}
			}
		}
	}

}
