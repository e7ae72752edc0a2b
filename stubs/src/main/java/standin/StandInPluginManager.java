// Stand-in for a Minecraft 1.7.10 server with the Bukkit API, which no registry here serves.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Holds the one plug-in, its listeners and its commands. */
public class StandInPluginManager implements PluginManager {
	private final StandInServer server;
	private final List<Listener> listeners = new ArrayList<Listener>();
	private PluginLoader loader;
	private JavaPlugin plugin;
	File jar;

	StandInPluginManager(StandInServer server) {
		this.server = server;
	}

	public Plugin getPlugin(String name) {
		return plugin != null && loader.description.getName().equals(name) ? plugin : null;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored here, where Bukkit files the handlers under it and
		// refuses a plug-in that is not enabled.
		listeners.add(listener);
	}

	void load(File jar) throws ReflectiveOperationException, IOException {
		this.jar = jar;
		loader = new PluginLoader(jar, new File(server.folder, "plugins"));
		plugin = (JavaPlugin) loader.loadClass(loader.description.getMain()).newInstance();
		server.print("Enabling " + loader.description.getName() + " v" + loader.description.getVersion());
		plugin.onEnable();
	}

	void disable() throws IOException {
		if (plugin == null) {
			return;
		}
		server.print("Disabling " + loader.description.getName());
		try {
			plugin.onDisable();
		} finally {
			server.scheduler.cancelAllTasks();
			listeners.clear();
			plugin = null;
			loader.close();
		}
	}

	PluginCommand command(String label) {
		return plugin == null ? null : loader.commands.get(label.toLowerCase());
	}

	/** Calls each listener method marked @EventHandler whose parameter takes the event. */
	<T extends Event> T call(T event) throws IllegalAccessException {
		for (Listener listener : new ArrayList<Listener>(listeners)) {
			// Only public methods are found here, where Bukkit also takes the non-public handlers
			// that the listener class declares.
			for (Method method : listener.getClass().getMethods()) {
				Class<?>[] parameters = method.getParameterTypes();
				if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1 && parameters[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						server.print("Could not pass event " + event.getClass().getSimpleName() + " to " + loader.description.getName());
						e.getCause().printStackTrace(server.out);
					}
				}
			}
		}
		return event;
	}
}
