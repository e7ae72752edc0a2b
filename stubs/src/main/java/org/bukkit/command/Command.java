// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	private final String usageMessage;

	protected Command(String name, String usageMessage) {
		this.name = name;
		this.usageMessage = usageMessage;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usageMessage;
	}
}
