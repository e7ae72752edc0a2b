/*
 * Runs the countdown that moves the game from PREPARATION through an optional INITIAL_GRACE_PERIOD
 * to RUNNING, one step per call to run. At the end of preparation every online player is reset and
 * players without a team are kicked. Play-time tracking starts for everyone online. The grace
 * countdown then runs the same way, and once the state is RUNNING the timer announces it and asks
 * TimerManager to cancel it.
 */
package de.lanlevio.varoplugin.runnables;

import de.lanlevio.varoplugin.VaroPlugin;
import de.lanlevio.varoplugin.utilities.Chat;
import de.lanlevio.varoplugin.utilities.GameState;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;
import de.lanlevio.varoplugin.utilities.manager.TimerManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Instrument;
import org.bukkit.Note;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class StartTimer implements Runnable {

	private VaroPlugin plugin;
	/**
	 * Both defaults are replaced by the constructor.
	 */
	private int timeUntilStart = 30;
	private int gracePeriodLeft = 15;

	public StartTimer(VaroPlugin plugin, boolean gracePeriod) {
		this.plugin = plugin;
		// getInt returns 0 for a missing path, which starts the game on the first run and still
		// gives a zero-length grace period. Without a grace period it is -1, which skips it.
		this.timeUntilStart = plugin.getConfig().getInt("starting_the_game.start_countdown");
		this.gracePeriodLeft = gracePeriod ? plugin.getConfig().getInt("starting_the_game.grace_period") : -1;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		if (plugin.isState(GameState.PREPARATION)) {
			// Zero is reached on the call after the one showing 1, since the decrement follows the
			// check.
			if (timeUntilStart == 0) {
				Chat.success.broadcast("Lasset die Spiele beginnen!");
				for (Player p : Bukkit.getOnlinePlayers()) {
					p.setGameMode(GameMode.SURVIVAL);
					p.setHealth(20.0);
					p.setFoodLevel(20);
					p.setLevel(0);
					p.setExp(0);
					p.getWorld().setTime(0L);
					// The kick follows the reset, so teamless players are reset and then removed.
					if (TeamManager.getInstance().getPlayersTeam(p) == null) {
						p.kickPlayer(ChatColor.RED + "Du bist nicht registriert, also in keinem Team!");
					}
				}

				if (gracePeriodExists()) {
					// The grace countdown starts on the next call, because the else-if branch
					// below is skipped on this one.
					plugin.setState(GameState.INITIAL_GRACE_PERIOD);
					Chat.info.broadcast("Die Friedensphase startet jetzt! " + gracePeriodLeft + " Sekunden Unverwundbarkeit!");
					playSound(Sound.EXPLODE);
				} else {
					plugin.setState(GameState.RUNNING);
				}

				addTrackedPlayers();
			} else if (timeUntilStart < 5 && timeUntilStart != 4) {
				broadcastTimeLeftUntilStart();
			} else if ((timeUntilStart % 5) == 0) {
				broadcastTimeLeftUntilStart();
			}
			timeUntilStart--;
		} else if (plugin.isState(GameState.INITIAL_GRACE_PERIOD)) {
			if (gracePeriodLeft == 0) {
				plugin.setState(GameState.RUNNING);
			} else if (gracePeriodLeft < 5 && gracePeriodLeft != 4) {
				broadcastTimeGracePeriodLeft();
			} else if ((gracePeriodLeft % 5) == 0) {
				broadcastTimeGracePeriodLeft();
			}
			gracePeriodLeft--;
		}

		// This is checked after both branches, so without a grace period the announcement comes on
		// the same call as the start. With one, it comes on the call where the grace counter hits
		// zero.
		if (plugin.isState(GameState.RUNNING)) {
			Chat.custom.broadcast(ChatColor.RED + "Alle Spieler sind nun verwundbar!");
			playSound(Sound.ENDERDRAGON_GROWL);
			// Without this cancel, the announcement and sound would repeat on every further call
			// while RUNNING.
			TimerManager.getInstance().cancelStartTimer();
		}
	}

	private void addTrackedPlayers() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			TimerManager tm = TimerManager.getInstance();
			// Joins mid-game in PlayerConnection pass true here instead of false.
			tm.newTrackedPlayer(plugin, p, false);
		}
	}

	private void broadcastTimeGracePeriodLeft() {
		Chat.info.broadcast("Die Friedensphase endet in " + gracePeriodLeft + " Sekunden!");
		// The grace countdown plays G sharp and the start countdown plays E sharp, so the two can
		// be told apart by ear.
		Note note = Note.sharp(0, Note.Tone.G);
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.playNote(p.getLocation(), Instrument.PIANO, note);
		}
	}

	private void broadcastTimeLeftUntilStart() {
		Chat.info.broadcast("Varo beginnt in " + timeUntilStart + " Sekunden!");
		Note note = Note.sharp(0, Note.Tone.E);
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.playNote(p.getLocation(), Instrument.PIANO, note);
		}
	}

	private void playSound(Sound sound) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.playSound(p.getLocation(), sound, 1, 1);
		}
	}

	private boolean gracePeriodExists() {
		// Zero counts as a grace period, so a zero setting still passes through
		// INITIAL_GRACE_PERIOD for one call.
		if (gracePeriodLeft >= 0) { return true; }
		return false;
	}

}
