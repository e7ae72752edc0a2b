// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit;

public interface World {
	Environment getEnvironment();

	void setDifficulty(Difficulty difficulty);

	void setTime(long time);

	enum Environment {
		NORMAL, NETHER
	}
}
