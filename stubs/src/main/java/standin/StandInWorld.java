// Stand-in for a Minecraft 1.7.10 server with the Bukkit API, which no registry here serves.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Difficulty;
import org.bukkit.World;

/** A world of blocks that are air until the console places something. */
public class StandInWorld implements World {
	private final StandInServer server;
	private final String name;
	private final Environment environment;
	private final Map<String, StandInBlock> blocks = new HashMap<String, StandInBlock>();

	StandInWorld(StandInServer server, String name, Environment environment) {
		this.server = server;
		this.name = name;
		this.environment = environment;
	}

	public Environment getEnvironment() {
		return environment;
	}

	public void setDifficulty(Difficulty difficulty) {
		server.print("The difficulty of " + name + " is now " + difficulty);
	}

	public void setTime(long time) {
		server.print("The time of " + name + " is now " + time);
	}

	StandInBlock blockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new StandInBlock(this, x, y, z));
		}
		return blocks.get(key);
	}
}
