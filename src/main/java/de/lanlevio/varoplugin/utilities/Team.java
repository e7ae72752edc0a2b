/*
 * Holds one team's name, color and member UUIDs, and works out whether the team is still in the
 * game by asking BanManager about each member. Members are stored as UUIDs and turned back into
 * OfflinePlayer objects on demand.
 */
package de.lanlevio.varoplugin.utilities;

import de.lanlevio.varoplugin.utilities.manager.BanManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class Team {
    private String name;
    /**
     * Public because TeamManager reads it directly when saving; each UUID is held once, so adding
     * a player twice has no effect.
     */
    public Set<UUID> players;
    private ChatColor color;
    private boolean alive;

    public Team(String name) {
        this.name = name;
        this.players = new HashSet<UUID>();
        this.color = ChatColor.WHITE;
    }

    public void addPlayer(OfflinePlayer p){
        players.add(p.getUniqueId());
    }

    public void removePlayer(OfflinePlayer p){
        players.remove(p.getUniqueId());
    }

    public boolean hasPlayer(OfflinePlayer p){
        return players.contains(p.getUniqueId());
    }

    public Set<OfflinePlayer> getPlayers(){
        // A fresh set on each call, so changing it does not change the team.
        Set<OfflinePlayer> playerset = new HashSet<OfflinePlayer>();
        for(UUID uuid : players){
            playerset.add(Bukkit.getOfflinePlayer(uuid));
        }

        return playerset;
    }

    public void setColor(ChatColor color){
        this.color = color;
    }

    public ChatColor getColor(){
        return color;
    }

    public int getSize(){
        return players.size();
    }

    public String getName(){
        return name;
    }


    public boolean isAlive() {
        // Recomputed on every call, so any value given to setAlive is overwritten here.
        this.updateAlive();
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public void updateAlive(){
        // An empty team counts as not alive; otherwise one member who is not out of the game is
        // enough to make the team alive.
        if(!this.players.isEmpty()){
            BanManager bm = BanManager.getInstance();
            for(UUID uuid : this.players){
                if(!bm.isOutOfGame(Bukkit.getOfflinePlayer(uuid))){
                    this.setAlive(true);
                    return;
                }
            }
            this.setAlive(false);
            return;
        }
        this.setAlive(false);
    }
}
