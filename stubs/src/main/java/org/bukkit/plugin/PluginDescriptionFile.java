// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.plugin;

/** What plugin.yml says of the plug-in. */
public final class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		this.name = pluginName;
		this.version = pluginVersion;
		this.main = mainClass;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}
}
