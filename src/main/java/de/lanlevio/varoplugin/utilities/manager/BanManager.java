package de.lanlevio.varoplugin.utilities.manager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

/**
 * Singleton that keeps two kinds of ban: OUT_OF_GAME for good, and TODAY until the server's date
 * moves on. Bans.yml holds the "out_of_game" list, and the "today" list with its "day".
 */
public class BanManager {
    private static BanManager instance = null;
    public static final int OUT_OF_GAME = 0;
    public static final int TODAY = 1;
    private Set<UUID> outOfGame = new HashSet<UUID>();
    private Set<UUID> bannedToday = new HashSet<UUID>();
    private String day = LocalDate.now().toString();

    private BanManager() {
    }

    public static BanManager getInstance() {
        if (instance == null) {
            instance = new BanManager();
        }
        return instance;
    }

    public void loadBans() {
        FileManager fm = FileManager.getInstance();
        if (fm.contains(FileManager.BANS, "out_of_game")) {
            for (String uuid : (List<String>) fm.getFileConfig(FileManager.BANS).getList("out_of_game")) {
                outOfGame.add(UUID.fromString(uuid));
            }
        }
        // Day bans of an earlier day are not loaded.
        if (day.equals(fm.get(FileManager.BANS, "day")) && fm.contains(FileManager.BANS, "today")) {
            for (String uuid : (List<String>) fm.getFileConfig(FileManager.BANS).getList("today")) {
                bannedToday.add(UUID.fromString(uuid));
            }
        }
    }

    public void saveBans() {
        FileManager fm = FileManager.getInstance();
        fm.write(FileManager.BANS, "out_of_game", toStrings(outOfGame));
        fm.write(FileManager.BANS, "day", day);
        fm.write(FileManager.BANS, "today", toStrings(bannedToday));
    }

    /**
     * The type is OUT_OF_GAME or TODAY. Bans.yml is saved at once.
     */
    public void addBan(OfflinePlayer p, int type) {
        if (type == OUT_OF_GAME) {
            outOfGame.add(p.getUniqueId());
        } else {
            this.getTodaysBans().add(p.getUniqueId());
        }
        this.saveBans();
    }

    /**
     * Either ban is in force.
     */
    public boolean isBanned(OfflinePlayer p) {
        return isOutOfGame(p) || this.getTodaysBans().contains(p.getUniqueId());
    }

    public boolean isBannedForever(OfflinePlayer p) {
        return isOutOfGame(p);
    }

    public boolean isOutOfGame(OfflinePlayer p) {
        return outOfGame.contains(p.getUniqueId());
    }

    /**
     * On the first call of a new day, the day bans of the day before are dropped.
     */
    private Set<UUID> getTodaysBans() {
        if (!day.equals(LocalDate.now().toString())) {
            day = LocalDate.now().toString();
            bannedToday.clear();
        }
        return bannedToday;
    }

    private List<String> toStrings(Set<UUID> uuids) {
        List<String> strings = new ArrayList<String>();
        for (UUID uuid : uuids) {
            strings.add(uuid.toString());
        }
        return strings;
    }
}
