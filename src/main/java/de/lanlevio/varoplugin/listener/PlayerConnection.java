/*
 * Controls who may connect while a game is running and what happens on join and quit. Pre-login
 * rejects players without a team, then players with a ban. The ban's kind picks between the
 * out-of-game message and the come-back-tomorrow message. Join and quit replace the default
 * messages with broadcasts, and join also starts a play-time timer in TimerManager for any player
 * it is not yet tracking.
 */
package de.lanlevio.varoplugin.listener;

import de.lanlevio.varoplugin.VaroPlugin;
import de.lanlevio.varoplugin.utilities.Chat;
import de.lanlevio.varoplugin.utilities.GameState;
import de.lanlevio.varoplugin.utilities.manager.BanManager;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;
import de.lanlevio.varoplugin.utilities.manager.TimerManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerConnection implements Listener {

	private VaroPlugin plugin;
	public List<String> mayRejoin;

	public PlayerConnection(VaroPlugin plugin) {
		this.mayRejoin = new ArrayList<>();
		this.plugin = plugin;
	}

	@EventHandler
	public void onAsyncPlayerPreLogin(AsyncPlayerPreLoginEvent e) {
		// Outside the RUNNING state every login is let through here.
		if (plugin.isState(GameState.RUNNING)) {
			// The team check comes before the ban check, so a player without a team gets the
			// not-playing message even if banned.
			if (TeamManager.getInstance().getPlayersTeam(Bukkit.getOfflinePlayer(e.getUniqueId())) == null) {
				e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER,
						ChatColor.RED + "Du kannst nicht joinen, da du nicht bei Varo mitspielst.");
			} else {
				BanManager bm = BanManager.getInstance();
				if (bm.isBanned(Bukkit.getOfflinePlayer(e.getUniqueId()))) {
					if (bm.isBannedForever(Bukkit.getOfflinePlayer(e.getUniqueId()))) {
						e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER,
								ChatColor.RED + "Du bist aus Varo ausgeschieden!");
					} else {
						// Any ban that is not permanent is shown as the daily play-time limit.
						e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER,
								ChatColor.RED + "Du hast heute schon gespielt! Komm' morgen wieder!");
					}
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Overwriting the join message
		e.setJoinMessage(null);
		Player p = e.getPlayer();
		// Game mode and display name are refreshed on every join, whatever the game state.
		plugin.updateGameMode(p);
		plugin.updateDisplayName(p);
		if (plugin.getState().equals(GameState.RUNNING)) {
			TimerManager tm = TimerManager.getInstance();
			// A tracked player is rejoining, so the seconds left on their timer are announced. A
			// first-time joiner mid-game gets a new timer instead.
			if (tm.isTracked(p)) {
				int secondsLeft = tm.getValueForPlayer(p).getTimeLeft();
				Chat.info.serverBroadcast(ChatColor.YELLOW + p.getName() + Chat.info.color() + " hat das Spiel wieder betreten und darf noch " + ChatColor.BOLD + secondsLeft + ChatColor.RESET + Chat.info.color() + " Sekunden spielen!");
			} else {
				tm.newTrackedPlayer(plugin, p, true);
			}
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// Overwriting the quit message
		e.setQuitMessage(null);
		Player p = e.getPlayer();
		// Only players with a timer get a leave broadcast, so untracked players leave silently.
		if (TimerManager.getInstance().isTracked(p)) {
			Chat.info.serverBroadcast(ChatColor.YELLOW + p.getName() + Chat.info.color() + " hat das Spiel verlassen!");
		}
	}

}
