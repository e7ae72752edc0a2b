/*
 * Cancels every damage event to a player unless the game is RUNNING and the player either has no
 * timer or has one whose invincibility is over; the plugin is kept only to ask for the game state.
 */
package de.lanlevio.varoplugin.listener;

import de.lanlevio.varoplugin.VaroPlugin;
import de.lanlevio.varoplugin.utilities.GameState;
import de.lanlevio.varoplugin.utilities.manager.TimerManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Players take no damage before the game is RUNNING, nor while their join invincibility lasts.
 */
public class PlayerEvents implements Listener {

	private VaroPlugin plugin;

	public PlayerEvents(VaroPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			TimerManager tm = TimerManager.getInstance();
			// isTracked comes first because getValueForPlayer gives null for a player without a
			// timer, and such a player in a running game takes damage.
			if (!plugin.isState(GameState.RUNNING) || (tm.isTracked(p) && tm.getValueForPlayer(p).isInvincible())) {
				e.setCancelled(true);
			}
		}
	}

}
