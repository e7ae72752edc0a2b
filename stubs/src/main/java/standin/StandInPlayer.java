// Stand-in for a Minecraft 1.7.10 server with the Bukkit API, which no registry here serves.
package standin;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

/** A player known by name; the same object serves while the player is offline. */
public class StandInPlayer implements Player {
	private final StandInServer server;
	private final UUID uniqueId;
	String name;
	boolean online;
	boolean op;
	double health = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private String displayName;
	private int foodLevel = 20;
	private int level;
	private float exp;

	StandInPlayer(StandInServer server, UUID uniqueId, String name) {
		this.server = server;
		this.uniqueId = uniqueId;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		server.print("[to " + name + "] " + message);
	}

	public String getDisplayName() {
		return displayName == null ? name : displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
		server.print(this.name + "'s display name is now " + name);
	}

	public void setGameMode(GameMode mode) {
		if (mode != gameMode) {
			gameMode = mode;
			server.print(name + "'s game mode is now " + mode);
		}
	}

	/**
	 * There is no range check here, where CraftBukkit throws IllegalArgumentException for health
	 * below 0 or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
		server.print(name + "'s health is now " + health);
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	/** Takes the player offline, and the quit event follows. */
	public void kickPlayer(String message) {
		if (online) {
			server.print(name + " was kicked: " + message);
			server.quit(this);
		}
	}

	public World getWorld() {
		return server.worlds.get(0);
	}

	/**
	 * This is a fixed spot in the first world, where Bukkit gives the player's real position.
	 */
	public Location getLocation() {
		return new Location(getWorld(), 0, 64, 0);
	}

	public void playNote(Location location, Instrument instrument, Note note) {
		server.print(name + " hears the note " + note + " on the " + instrument);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print(name + " hears the sound " + sound);
	}
}
