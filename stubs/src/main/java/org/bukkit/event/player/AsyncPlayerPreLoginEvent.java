// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.event.player;

import java.util.UUID;

import org.bukkit.event.Event;

public class AsyncPlayerPreLoginEvent extends Event {
	private Result result = Result.ALLOWED;
	private String message = "";
	private final UUID uniqueId;

	public AsyncPlayerPreLoginEvent(UUID uniqueId) {
		this.uniqueId = uniqueId;
	}

	public Result getLoginResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public enum Result {
		ALLOWED, KICK_OTHER
	}
}
