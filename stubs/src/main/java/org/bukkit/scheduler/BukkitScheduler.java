// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task every period ticks, the first time after delay ticks. */
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

	void cancelAllTasks();
}
