// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.command;

/** A command that plugin.yml names; the server runs it through its executor. */
public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usageMessage) {
		super(name, usageMessage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** An executor that returns false makes the sender see the usage. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			for (String line : getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
