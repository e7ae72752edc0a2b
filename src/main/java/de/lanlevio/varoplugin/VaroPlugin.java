/*
 * Bootstraps the plugin. On enable it loads stored files, bans, teams and tracked timers through
 * singleton managers, then restores the saved game state. It registers the listeners and the
 * start, varo and team commands, then applies the configured difficulty, game modes and
 * team-coloured names to online players. On disable the managers and config are saved before the
 * scheduled tasks are cancelled. The game state lives here, and a static instance gives other code
 * the running plugin.
 */
package de.lanlevio.varoplugin;

import de.lanlevio.varoplugin.commands.StartCommand;
import de.lanlevio.varoplugin.commands.TeamCommand;
import de.lanlevio.varoplugin.commands.VaroAdminCommand;
import de.lanlevio.varoplugin.listener.ChestLocker;
import de.lanlevio.varoplugin.listener.PlayerChat;
import de.lanlevio.varoplugin.listener.PlayerConnection;
import de.lanlevio.varoplugin.listener.PlayerDeath;
import de.lanlevio.varoplugin.listener.PlayerEvents;
import de.lanlevio.varoplugin.utilities.GameState;
import de.lanlevio.varoplugin.utilities.Team;
import de.lanlevio.varoplugin.utilities.manager.BanManager;
import de.lanlevio.varoplugin.utilities.manager.FileManager;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;
import de.lanlevio.varoplugin.utilities.manager.TimerManager;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class VaroPlugin extends JavaPlugin {
	
	/**
	 * The current phase; change it only through setState so the stored copy stays in step.
	 */
	private GameState state;
	public Difficulty difficulty;
	
	
	private static VaroPlugin instance;
	
	public void onEnable() {
		// Set first, so code reached during the loading below can already call getInstance.
		VaroPlugin.instance = this;
		
		PluginManager pm = Bukkit.getPluginManager();
		
		// Loaded before the state lookup below, which reads the varo data file.
		FileManager.getInstance().loadAllFiles();
		BanManager.getInstance().loadBans();
		TeamManager.getInstance().loadTeams();
		TimerManager.getInstance().loadTracked(this);
		TimerManager.getInstance().initiateDailyTimerTask(this);
		
		FileManager fm = FileManager.getInstance();
		
		// With no saved state the game begins in PREPARATION. Otherwise the stored enum name is
		// parsed back, and valueOf throws on a name that matches no constant.
		if(!fm.contains(FileManager.VARO_DATA, "GameState")) {
			setState(GameState.PREPARATION);
		} else {
			String stateString = (String)fm.get(FileManager.VARO_DATA, "GameState");
			setState(GameState.valueOf(stateString));
		}
		
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		pm.registerEvents(new PlayerConnection(this), this);
		pm.registerEvents(new PlayerDeath(this), this);
		pm.registerEvents(new PlayerEvents(this), this);
		pm.registerEvents(new PlayerChat(), this);
		pm.registerEvents(new ChestLocker(), this);
		
		getCommand("start").setExecutor(new StartCommand(this));
		getCommand("varo").setExecutor(new VaroAdminCommand(this));
		getCommand("team").setExecutor(new TeamCommand());
		
		// The config value must be an exact Difficulty constant name; otherwise valueOf throws and
		// the remaining setup steps do not run.
		difficulty = Difficulty.valueOf(getConfig().getString("difficulty"));
		setDifficulty(difficulty);
		updateGameModes();
		updateDisplayNames();
		
	}
	
	public void onDisable() {
		TeamManager.getInstance().saveTeams();
		BanManager.getInstance().saveBans();
		TimerManager.getInstance().saveTracked();
		saveConfig();
		FileManager.getInstance().saveAllFiles();
		Bukkit.getScheduler().cancelAllTasks();
	}
	
	public GameState getState() {return state;}
	/**
	 * Requires a state to be set first, because this.state is dereferenced.
	 */
	public boolean isState(GameState state) {return this.state.equals(state);}
	public void setState(GameState state) {
		// Every change is also written under "GameState", so the next enable restores the same
		// phase.
		this.state = state;
		FileManager.getInstance().write(FileManager.VARO_DATA, "GameState", this.state.toString());
	}
	
	public void updateGameModes() {
		for(Player p : Bukkit.getOnlinePlayers()) {
			updateGameMode(p);
		}
	}
	public void updateGameMode(Player p) {
		// The mode is derived from the current state, so calling this after a state change brings
		// players in line with it.
		p.setGameMode(getState().getGameMode());
	}
	
	public void updateDisplayNames() {
		for(Player p : Bukkit.getOnlinePlayers()) {
			updateDisplayName(p);
		}
	}
	public void updateDisplayName(Player p) {
		TeamManager tm = TeamManager.getInstance();
		Team t = tm.getPlayersTeam(p);
		// Players without a team keep their current display name; team members get the team colour
		// prefixed to their name.
		if(t != null) {
			p.setDisplayName(t.getColor() + p.getName());
		}
	}
	
	private void setDifficulty(Difficulty d) {
		difficulty = d;
		for(World w : Bukkit.getWorlds()) {
			// Only NORMAL-environment worlds get the difficulty; nether and end worlds are left
			// unchanged.
			if(w.getEnvironment().equals(World.Environment.NORMAL)) w.setDifficulty(difficulty);
		}
	}
	
	public static VaroPlugin getInstance() {
		return instance;
	}
	
}
