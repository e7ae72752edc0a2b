/*
 * Keeps the in-memory list of teams and a set of spectators, and mirrors the teams to the Teams
 * file through FileManager. In that file "teamnames" lists the names. Under "teams.<name>" each
 * team has a color, stored as its chat color code character, and a players list of UUID strings.
 * loadTeams rebuilds the teams from that layout through newTeam, and newTeam saves the whole list
 * after each team it adds. Spectators are never written to disk.
 */
package de.lanlevio.varoplugin.utilities.manager;

import de.lanlevio.varoplugin.utilities.Team;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class TeamManager {
    private static TeamManager instance = null;
    private List<Team> teams = new ArrayList<Team>();
    /**
     * Kept in memory only; saveTeams writes no spectators, so a new instance starts with an empty
     * set.
     */
    private Set<OfflinePlayer> specs = new HashSet<OfflinePlayer>();

    private TeamManager() {
    }

    public static TeamManager getInstance() {
        if (instance == null) {
            instance = new TeamManager();
        }
        return instance;
    }

    public void loadTeams() {
        FileManager fm = FileManager.getInstance();

        if (fm.contains(FileManager.TEAMS, "teamnames")) {
            // The unchecked cast assumes the list holds strings, as saveTeams writes it.
            List<String> teamnames = (List<String>) fm.getFileConfig(FileManager.TEAMS).getList("teamnames");
            if (!teamnames.isEmpty()) {
                for (String teamname : teamnames) {
                    // The stored color is read back as text and only its first character is used;
                    // e.g. WHITE is saved as 'f', and getByChar('f') gives WHITE.
                    String colorChar = "" + fm.get(FileManager.TEAMS, "teams." + teamname + ".color");
                    ChatColor color = ChatColor.getByChar(colorChar.charAt(0));
                    Set<OfflinePlayer> players = new HashSet<OfflinePlayer>();
                    if (fm.contains(FileManager.TEAMS, "teams." + teamname + ".players")) {
                        List<String> playeruuids = (List<String>) fm.getFileConfig(FileManager.TEAMS).getList("teams." + teamname + ".players");
                        for (String uuid : playeruuids) {
                            // UUID.fromString throws IllegalArgumentException for a string that is
                            // not a valid UUID, which stops the load.
                            players.add(Bukkit.getOfflinePlayer(UUID.fromString(uuid)));
                        }
                    }
                    // newTeam adds the team to the list and saves, so loading n teams saves the
                    // file n times over.
                    Team t = this.newTeam(teamname, players);
                    t.setColor(color);
                    t.updateAlive();
                }
            }

        }
    }

    public Team newTeam(String name, Set<OfflinePlayer> players) {
        Team team = new Team(name);
        if (!(players.isEmpty())) {
            for (OfflinePlayer p : players) {
                team.addPlayer(p);
            }
        }
        // A team created with no players is marked not alive.
        team.updateAlive();
        this.teams.add(team);
        this.saveTeams();
        return team;
    }


    public Team getPlayersTeam(OfflinePlayer p) {
        Team team = null;
        if (!this.teams.isEmpty()) {
            for (Team t : this.teams) {
                // Returns the first team that holds the player, or null when none does.
                if (t.hasPlayer(p)) {
                    team = t;
                    break;
                }

            }
        }
        return team;
    }

    public List<Team> getTeams() {
        // The live list, so changes made by callers affect the manager directly.
        return teams;
    }

    public List<Team> getAliveTeams() {
        List<Team> aliveTeams = new ArrayList<Team>();
        if (!this.teams.isEmpty()) {
            for (Team t : this.teams) {
                if (t.isAlive()) {
                    aliveTeams.add(t);
                }
            }
        }
        return aliveTeams;
    }

    public void remove(Team team) {
        // Removes the team only from memory; the file changes on the next saveTeams call, which
        // leaves this team out of teamnames.
        this.teams.remove(team);
    }

    public Team getTeam(String name) {
        Team t = null;
        if (!this.teams.isEmpty()) {
            for (Team team : this.teams) {
                // The match ignores case and the loop has no break, so if two names match, the
                // last one in the list is returned.
                if (team.getName().equalsIgnoreCase(name)) {
                    t = team;
                }
            }
        }
        return t;
    }

    /**
     * Each write saves the file again, so n teams cause 2n+1 saves. Empty lists are written too,
     * so that a removed last team or last player stays removed.
     */
    public void saveTeams() {
        FileManager fm = FileManager.getInstance();

        List<String> teamnames = new ArrayList<String>();
        if (!this.teams.isEmpty()) {
            for (Team t : this.teams) {
                teamnames.add(t.getName());
                String path = "teams." + t.getName();
                // The color is stored as its single code character, the form loadTeams reads back.
                char color = t.getColor().getChar();
                fm.write(FileManager.TEAMS, path + ".color", color);
                List<String> players = new ArrayList<String>();
                for (UUID uuid : t.players) {
                    players.add(uuid.toString());
                }
                fm.write(FileManager.TEAMS, path + ".players", players);

            }
        }
        fm.write(FileManager.TEAMS, "teamnames", teamnames);
    }

    public void addSpectator(OfflinePlayer p){
        this.specs.add(p);
    }

    public Set<OfflinePlayer> getSpectators(){
        return this.specs;
    }

    public boolean isSpectator(OfflinePlayer p){
        return this.specs.contains(p);
    }
}
