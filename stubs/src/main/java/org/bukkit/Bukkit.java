// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInServer;

/** Hands every call on to the running stand-in server. */
public final class Bukkit {
	private static StandInServer server;

	private Bukkit() {
	}

	public static void setServer(StandInServer server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/** A copy, so a loop over it may kick players. */
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.online();
	}

	public static List<World> getWorlds() {
		return new ArrayList<World>(server.worlds);
	}

	@Deprecated
	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.player(name);
	}

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return server.player(id);
	}

	public static int broadcastMessage(String message) {
		return server.broadcast(message);
	}
}
