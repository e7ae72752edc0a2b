package de.lanlevio.varoplugin.utilities.manager;

import de.lanlevio.varoplugin.VaroPlugin;
import de.lanlevio.varoplugin.runnables.StartTimer;
import de.lanlevio.varoplugin.utilities.GameState;
import de.lanlevio.varoplugin.utilities.TimerTuple;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * Singleton that runs the start timer and keeps one TimerTuple a player for the current day.
 * Timers.yml holds the "day", the "players" list and "timers.<uuid>.timeLeft" and
 * ".invincibleLeft" for each of them.
 */
public class TimerManager {
    private static TimerManager instance = null;
    private Map<UUID, TimerTuple> tracked = new HashMap<UUID, TimerTuple>();
    private String day = LocalDate.now().toString();
    private BukkitTask startTask;

    private TimerManager() {
    }

    public static TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    /**
     * Runs the StartTimer once a second until cancelStartTimer is called.
     */
    public void runStartTimer(VaroPlugin plugin, StartTimer startTimer) {
        this.startTask = Bukkit.getScheduler().runTaskTimer(plugin, startTimer, 0L, 20L);
    }

    public void cancelStartTimer() {
        this.startTask.cancel();
    }

    public void newTrackedPlayer(VaroPlugin plugin, OfflinePlayer p, boolean doInvincible) {
        this.tracked.put(p.getUniqueId(), new TimerTuple(plugin, p, doInvincible));
    }

    public boolean isTracked(OfflinePlayer p) {
        return this.tracked.containsKey(p.getUniqueId());
    }

    public TimerTuple getValueForPlayer(OfflinePlayer p) {
        return this.tracked.get(p.getUniqueId());
    }

    /**
     * Once a second while RUNNING, each tracked player online loses a second of playtime and of
     * invincibility. At 0 the player is kicked and banned for the day. A new day drops every timer;
     * the players online get a new one at once, the others when they join.
     */
    public void initiateDailyTimerTask(final VaroPlugin plugin) {
        Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
            @Override
            public void run() {
                if (!plugin.isState(GameState.RUNNING)) {
                    return;
                }
                if (!day.equals(LocalDate.now().toString())) {
                    day = LocalDate.now().toString();
                    tracked.clear();
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        newTrackedPlayer(plugin, p, false);
                    }
                }
                for (Player p : Bukkit.getOnlinePlayers()) {
                    TimerTuple tuple = getValueForPlayer(p);
                    if (tuple == null) {
                        continue;
                    }
                    tuple.setTimeLeft(tuple.getTimeLeft() - 1);
                    if (tuple.getInvincibleLeft() >= 0) {
                        tuple.setInvincibleLeft(tuple.getInvincibleLeft() - 1);
                    }
                    if (tuple.getTimeLeft() <= 0) {
                        BanManager.getInstance().addBan(p, BanManager.TODAY);
                        p.kickPlayer(ChatColor.RED + "Deine Spielzeit für heute ist aufgebraucht! Komm' morgen wieder!");
                    }
                }
            }
        }, 20L, 20L);
    }

    /**
     * Timers saved on an earlier day are not loaded.
     */
    public void loadTracked(VaroPlugin plugin) {
        FileManager fm = FileManager.getInstance();
        if (day.equals(fm.get(FileManager.TIMER, "day")) && fm.contains(FileManager.TIMER, "players")) {
            for (String uuid : (List<String>) fm.getFileConfig(FileManager.TIMER).getList("players")) {
                String path = "timers." + uuid;
                OfflinePlayer p = Bukkit.getOfflinePlayer(UUID.fromString(uuid));
                this.tracked.put(p.getUniqueId(), new TimerTuple(plugin, p,
                        fm.getFileConfig(FileManager.TIMER).getInt(path + ".timeLeft"),
                        fm.getFileConfig(FileManager.TIMER).getInt(path + ".invincibleLeft")));
            }
        }
    }

    public void saveTracked() {
        FileManager fm = FileManager.getInstance();
        List<String> players = new ArrayList<String>();
        fm.write(FileManager.TIMER, "timers", null);
        for (TimerTuple tuple : this.tracked.values()) {
            String uuid = tuple.getPlayer().getUniqueId().toString();
            players.add(uuid);
            fm.write(FileManager.TIMER, "timers." + uuid + ".timeLeft", tuple.getTimeLeft());
            fm.write(FileManager.TIMER, "timers." + uuid + ".invincibleLeft", tuple.getInvincibleLeft());
        }
        fm.write(FileManager.TIMER, "players", players);
        fm.write(FileManager.TIMER, "day", this.day);
    }
}
