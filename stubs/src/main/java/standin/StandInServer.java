// Stand-in for a Minecraft 1.7.10 server with the Bukkit API, which no registry here serves.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World.Environment;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * A server in a folder, with one plug-in, the worlds "world" and "world_nether", and players who
 * act by console lines. It prints a line for each effect on the game. Names that it has seen are
 * kept in usercache.txt, as a real server keeps them.
 */
public class StandInServer {
	public final File folder;
	public final PrintStream out;
	public final StandInPluginManager pluginManager = new StandInPluginManager(this);
	public final StandInScheduler scheduler = new StandInScheduler(this);
	public final List<StandInWorld> worlds = Arrays.asList(new StandInWorld(this, "world", Environment.NORMAL),
			new StandInWorld(this, "world_nether", Environment.NETHER));
	private final Map<UUID, StandInPlayer> players = new LinkedHashMap<UUID, StandInPlayer>();
	private final File userCache;
	private boolean stopped;

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print(message);
		}

		public boolean isOp() {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public StandInServer(File folder, PrintStream out) throws IOException {
		this.folder = folder;
		this.out = out;
		new File(folder, "plugins").mkdirs();
		userCache = new File(folder, "usercache.txt");
		if (userCache.exists()) {
			for (String line : Files.readAllLines(userCache.toPath(), StandardCharsets.UTF_8)) {
				UUID id = UUID.fromString(line.substring(0, 36));
				players.put(id, new StandInPlayer(this, id, line.substring(37)));
			}
		}
		Bukkit.setServer(this);
	}

	/** java -jar standin-server.jar PLUGIN.jar: runs in this folder, one console line between ticks. */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar standin-server.jar <plug-in jar>");
			System.exit(2);
		}
		final StandInServer server = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new File(args[0]));
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
					for (String line; (line = in.readLine()) != null;) {
						lines.add(line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				lines.add("stop");
			}
		});
		reader.setDaemon(true);
		reader.start();
		while (!server.stopped) {
			Thread.sleep(50);
			server.tick();
			// This takes one line per tick after a fixed 50 ms sleep, where a real server runs
			// every queued console command each tick and catches up on slow ticks.
			String line = lines.poll();
			try {
				if (line != null) server.console(line);
			} catch (Exception e) {
				server.print("Error: " + e);
			}
		}
	}

	public void load(File jar) throws Exception {
		pluginManager.load(jar);
	}

	public void tick() {
		scheduler.tick();
	}

	void print(String line) {
		out.println(line);
	}

	/** The player of this name, online or not; the UUID comes from the name, as in offline mode. */
	public StandInPlayer player(String name) {
		StandInPlayer player = player(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		if (player.name == null) {
			player.name = name;
			try {
				// This writes one plain text line per name, where a real server keeps
				// usercache.json.
				Files.write(userCache.toPath(), Collections.singletonList(player.getUniqueId() + " " + name), StandardCharsets.UTF_8,
						StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			} catch (IOException e) {
				e.printStackTrace(out);
			}
		}
		return player;
	}

	/** A UUID never seen gives a player without a name. */
	public StandInPlayer player(UUID id) {
		if (!players.containsKey(id)) {
			players.put(id, new StandInPlayer(this, id, null));
		}
		return players.get(id);
	}

	public List<StandInPlayer> online() {
		List<StandInPlayer> online = new ArrayList<StandInPlayer>();
		for (StandInPlayer player : players.values()) {
			if (player.online) online.add(player);
		}
		return online;
	}

	public int broadcast(String message) {
		print("[broadcast] " + message);
		return online().size();
	}

	/** Takes one console line: a word for the game (see README.md) or a command of the console. */
	public void console(String line) throws Exception {
		line = line.trim().replaceFirst("^/", "");
		String[] words = line.split("\\s+");
		switch (words[0]) {
		case "":
			break;
		case "join":
			join(player(words[1]));
			break;
		case "quit":
			quit(online(words[1]));
			break;
		case "op":
			player(words[1]).op = true;
			print(words[1] + " is now an operator");
			break;
		case "as":
			command(online(words[1]), rest(words, 2));
			break;
		case "chat":
			StandInPlayer chatter = online(words[1]);
			// This fires on the main thread, where Bukkit usually fires it from a chat thread.
			AsyncPlayerChatEvent chat = pluginManager.call(new AsyncPlayerChatEvent(chatter, rest(words, 2)));
			if (!chat.isCancelled()) print("[chat] " + String.format(chat.getFormat(), chatter.getDisplayName(), chat.getMessage()));
			break;
		case "hurt":
			hurt(online(words[1]), Double.parseDouble(words[2]));
			break;
		case "die":
			die(online(words[1]));
			break;
		case "chest":
			block(words, 1).type = Material.CHEST;
			print("A chest stands at " + block(words, 1));
			break;
		case "sign":
			sign(online(words[1]), block(words, 2), BlockFace.valueOf(words[5].toUpperCase()), rest(words, 6));
			break;
		case "click":
			PlayerInteractEvent click = pluginManager.call(new PlayerInteractEvent(online(words[1]), Action.RIGHT_CLICK_BLOCK, block(words, 2)));
			print(words[1] + "'s click on " + block(words, 2) + (click.isCancelled() ? " was cancelled" : " went through"));
			break;
		case "reload":
			pluginManager.disable();
			pluginManager.load(pluginManager.jar);
			break;
		case "stop":
			stopped = true;
			pluginManager.disable();
			break;
		default:
			command(console, line);
		}
	}

	private StandInPlayer online(String name) {
		StandInPlayer player = player(name);
		if (!player.online) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static String rest(String[] words, int from) {
		StringBuilder rest = new StringBuilder();
		for (int i = from; i < words.length; i++) {
			rest.append(i > from ? " " : "").append(words[i]);
		}
		return rest.toString();
	}

	private StandInBlock block(String[] words, int from) {
		return worlds.get(0).blockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split("\\s+");
		PluginCommand command = pluginManager.command(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			e.printStackTrace(out);
		}
	}

	private void join(StandInPlayer player) throws IllegalAccessException {
		if (player.online) {
			throw new IllegalArgumentException(player.name + " is online already");
		}
		// This fires on the main thread with no PlayerLoginEvent after it, unlike a real server.
		AsyncPlayerPreLoginEvent login = pluginManager.call(new AsyncPlayerPreLoginEvent(player.getUniqueId()));
		if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
			print(player.name + " was refused: " + login.getKickMessage());
			return;
		}
		player.online = true;
		PlayerJoinEvent join = pluginManager.call(new PlayerJoinEvent(player, ChatColor.YELLOW + player.name + " joined the game"));
		if (join.getJoinMessage() != null) broadcast(join.getJoinMessage());
	}

	void quit(StandInPlayer player) {
		player.online = false;
		try {
			PlayerQuitEvent quit = pluginManager.call(new PlayerQuitEvent(player, ChatColor.YELLOW + player.name + " left the game"));
			if (quit.getQuitMessage() != null) broadcast(quit.getQuitMessage());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Damage that no listener cancels lowers the health; at 0 the player dies. */
	private void hurt(StandInPlayer player, double amount) throws IllegalAccessException {
		// The event carries no amount or cause, so listeners can only cancel the damage, unlike
		// Bukkit's, which lets them change it.
		if (pluginManager.call(new EntityDamageEvent(player)).isCancelled()) {
			print("The damage to " + player.name + " was cancelled");
			return;
		}
		player.setHealth(Math.max(0, player.health - amount));
		if (player.health == 0) die(player);
	}

	private void die(StandInPlayer player) throws IllegalAccessException {
		print(player.name + " died");
		// A player's death sends a plain EntityDeathEvent here, where Bukkit sends its subclass
		// PlayerDeathEvent.
		pluginManager.call(new EntityDeathEvent(player));
	}

	/** A wall sign on side face of the block, hanging on it; a cancelled change leaves it blank. */
	private void sign(StandInPlayer player, StandInBlock block, BlockFace face, String text) throws IllegalAccessException {
		StandInBlock sign = block.getRelative(face);
		sign.type = Material.WALL_SIGN;
		sign.attachedFace = face.getOppositeFace();
		sign.lines = new String[] {"", "", "", ""};
		SignChangeEvent change = pluginManager.call(new SignChangeEvent(sign, player, new String[] {text, "", "", ""}));
		if (!change.isCancelled()) sign.lines = change.getLines();
		String lines = rest(sign.lines, 0).trim();
		print("The sign at " + sign + (lines.isEmpty() ? " is blank" : " reads: " + lines));
	}
}
