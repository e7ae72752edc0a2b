/*
 * Handles /start. Only while the game is in preparation, it takes a StartTimer flag from the
 * optional first argument and warns about online players without a team. It then hands the timer
 * to the TimerManager to run. In any other state, or on a bad argument, it returns false, so
 * Bukkit also shows the command's usage.
 */
package de.lanlevio.varoplugin.commands;

import de.lanlevio.varoplugin.VaroPlugin;
import de.lanlevio.varoplugin.runnables.StartTimer;
import de.lanlevio.varoplugin.utilities.Chat;
import de.lanlevio.varoplugin.utilities.GameState;
import de.lanlevio.varoplugin.utilities.Team;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;
import de.lanlevio.varoplugin.utilities.manager.TimerManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartCommand implements CommandExecutor {

	private VaroPlugin plugin;
	
	public StartCommand(VaroPlugin main) {
		this.plugin = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(plugin.getState().equals(GameState.PREPARATION)) {
			
			StartTimer startTimer = null;
			
			// No argument counts as "true"; what the flag controls is decided inside StartTimer.
			if(args.length == 0 || args[0].equalsIgnoreCase("true")) {
				startTimer = new StartTimer(plugin, true);
			} else if(args[0].equalsIgnoreCase("false")) {
				startTimer = new StartTimer(plugin, false);
			} else {
				Chat.err.send(sender, "Invalid arguments! Use: /start [true|false]");
			}
			
			// startTimer stays null only after an invalid argument, which then falls through to
			// return false.
			if(startTimer != null) {
				testForUnregisteredPlayers();
				TimerManager tm = TimerManager.getInstance();
				tm.runStartTimer(plugin, startTimer);
				
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Only warns and removes nobody. Both broadcasts repeat for each player without a team, so
	 * with two such players the operators see the hint twice.
	 */
	private void testForUnregisteredPlayers() {
		for(Player p : Bukkit.getOnlinePlayers()) {
			TeamManager tm = TeamManager.getInstance();
			Team t = tm.getPlayersTeam(p);
			if(t == null) {
				Chat.err.serverBroadcast("Der Spieler " + ChatColor.YELLOW + p.getName() + ChatColor.RED
						+ " ist nicht registriert; er wurde keinem Team hinzugefügt! Sobald"
						+ " Varo startet, wird er gekickt und kann dann nicht mehr auf den"
						+ " Server joinen!");
				
				Chat.err.opBroadcast("Benutze '/varo team' um die registrierten Spieler in"
						+ " Teams zu verwalten! Mit '/reload' kann der Countdown wieder"
						+ " gestoppt werden.");
			}
		}
	}
	
}
