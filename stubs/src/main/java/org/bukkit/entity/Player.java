// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, OfflinePlayer, CommandSender {
	String getDisplayName();

	void setDisplayName(String name);

	void setGameMode(GameMode mode);

	void kickPlayer(String message);

	void setFoodLevel(int value);

	void setLevel(int level);

	void setExp(float exp);

	void playNote(Location location, Instrument instrument, Note note);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
