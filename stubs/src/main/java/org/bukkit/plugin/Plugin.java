// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();
}
