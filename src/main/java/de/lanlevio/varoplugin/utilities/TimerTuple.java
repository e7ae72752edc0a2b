package de.lanlevio.varoplugin.utilities;

import de.lanlevio.varoplugin.VaroPlugin;

import org.bukkit.OfflinePlayer;

/**
 * Repräsentiert einen Datensatz, der nötig ist, um die Zeiten von Spielern im Spiel zu messen.
 */
public class TimerTuple {
    private VaroPlugin plugin;            //Instanz des Plugin
    private OfflinePlayer p;             //Spieler, dessen Zeiten gemessen werden sollen
    private Integer timeLeft;           //Verbliebene Spielzeit dieses Spielers, gemessen in Sekunden
    private Integer invincibleLeft;     //Verbliebene Unverwundbarkeit des Spieters. -1 falls Spieler nicht unverwundbar

    /**
     * Konstruktor. Liest die Zeiten aus der Config
     * @param plugin Instanz von VaroPlugin
     * @param p Spieler
     * @param doInvincible Ob der Spieler unverwundbare Zeit geschenkt bekommen soll
     */
    public TimerTuple(VaroPlugin plugin, OfflinePlayer p, boolean doInvincible){
        this.p = p;
        this.plugin = plugin;
        // The config value is in minutes and is stored in seconds: 30 becomes 1800. A missing key
        // reads as 0.
        timeLeft = 60 * plugin.getConfig().getInt("playing_each_day.max_daily_time");
        if (doInvincible) {
            // Taken without conversion, unlike max_daily_time. A configured 0 still counts as
            // invincible, because isInvincible tests >= 0.
            invincibleLeft = plugin.getConfig().getInt("playing_each_day.join_invincibility");
        } else {
            // -1 marks the player as not invincible, and any other negative value does the same.
            invincibleLeft = -1;
        }

    }

    /**
     * Alternativer Konstruktor mit vorgegebenen Zeiten
     * @param plugin Instanz von VaroPlugin
     * @param offlinePlayer Spieler
     * @param timeLeft Verbleibende Zeit
     * @param invincLeft Verbleibende Unverwundbarkeitszeit
     */
    public TimerTuple(VaroPlugin plugin, OfflinePlayer offlinePlayer, Integer timeLeft, Integer invincLeft) {
        this.p = offlinePlayer;
        this.plugin = plugin;
        // Stored as given, so timeLeft must already be in seconds.
        this.timeLeft = timeLeft;
        invincibleLeft = invincLeft;

    }


    public OfflinePlayer getPlayer() {
        return p;
    }

    public Integer getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(Integer timeLeft) {
        this.timeLeft = timeLeft;
    }

    public Integer getInvincibleLeft() {
        return invincibleLeft;
    }

    public void setInvincibleLeft(Integer invincLeft) {
        this.invincibleLeft = invincLeft;
    }

    public boolean isInvincible(){
        // Unboxes invincibleLeft, so a null passed to the second constructor or the setter makes
        // this throw NullPointerException.
        return invincibleLeft >= 0;
    }
}
