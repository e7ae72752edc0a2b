// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import standin.PluginLoader;

/** A plug-in's main class; the stand-in's PluginLoader must have loaded it. */
public abstract class JavaPlugin implements Plugin {
	private final PluginLoader loader = (PluginLoader) getClass().getClassLoader();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return loader.dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return loader.description;
	}

	public PluginCommand getCommand(String name) {
		return loader.commands.get(name.toLowerCase());
	}

	/** config.yml of the data folder, over the defaults of the jar's config.yml. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		URL defaults = loader.findResource("config.yml");
		if (defaults != null) {
			try (InputStream stream = defaults.openStream()) {
				config.setDefaults(YamlConfiguration.loadConfiguration(stream));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
