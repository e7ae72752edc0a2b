// Stand-in for a Minecraft 1.7.10 server with the Bukkit API, which no registry here serves.
package standin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Loads one plug-in jar in a class loader of its own, and reads its plugin.yml. */
public class PluginLoader extends URLClassLoader {
	public final PluginDescriptionFile description;
	public final File dataFolder;
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	PluginLoader(File jar, File pluginsFolder) throws IOException {
		super(new URL[] {jar.toURI().toURL()}, PluginLoader.class.getClassLoader());
		URL yml = findResource("plugin.yml");
		if (yml == null) {
			throw new FileNotFoundException("no plugin.yml in " + jar);
		}
		YamlConfiguration config;
		try (InputStream stream = yml.openStream()) {
			config = YamlConfiguration.loadConfiguration(stream);
		}
		description = new PluginDescriptionFile(config.getString("name"), config.getString("version"), config.getString("main"));
		dataFolder = new File(pluginsFolder, description.getName());
		Object declared = config.get("commands");
		if (declared instanceof Map) {
			for (Map.Entry<?, ?> command : ((Map<?, ?>) declared).entrySet()) {
				Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
				String name = command.getKey().toString().toLowerCase();
				commands.put(name, new PluginCommand(name, usage == null ? "/<command>" : usage.toString()));
			}
		}
	}

	/** The jar's own classes first, so that each load has fresh ones even where the class path holds them too. */
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			try {
				return findClass(name);
			} catch (ClassNotFoundException e) {
				return super.loadClass(name, resolve);
			}
		}
	}
}
