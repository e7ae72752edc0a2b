// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();
}
