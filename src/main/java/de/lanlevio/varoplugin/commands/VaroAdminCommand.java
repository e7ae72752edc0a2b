/*
 * Handles the operator-only /varo command: it reloads the config, prints help, or manages teams
 * through the TeamManager. The team subcommands are add, remove, list, color, addplayer and
 * removeplayer. Each branch checks its own minimum argument count in its condition, so a command
 * that is too short falls through to the shared usage error at the end. Every path returns true,
 * so Bukkit never adds the plugin.yml usage text. Player names are resolved with the name-based
 * getOfflinePlayer lookup.
 */
package de.lanlevio.varoplugin.commands;

import de.lanlevio.varoplugin.VaroPlugin;
import de.lanlevio.varoplugin.utilities.Chat;
import de.lanlevio.varoplugin.utilities.Team;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class VaroAdminCommand implements CommandExecutor {

	private VaroPlugin plugin;
	
	public VaroAdminCommand(VaroPlugin main) {
		this.plugin = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-operators are rejected before any argument is read.
		if(!sender.isOp()) {
			Chat.err.send(sender, "Du musst ein Operator sein um /varo auszuführen!");
			return true;
		}
		
		if(args.length == 0) {
			Chat.err.send(sender, "Benutze /varo help !");
			return true;
		}
		
		if(args[0].equalsIgnoreCase("reload")) {
			// Only the config is reloaded; team, ban and timer data held by the managers are left
			// as they are.
			this.plugin.reloadConfig();
			Chat.success.opBroadcast("Die Config wurde erfolgreich neu geladen!");
			return true;
		} else if(args[0].equalsIgnoreCase("help")) {
			displayHelp(sender);
			return true;
			
			
		// TEAM CONFIG
		} else if(args[0].equalsIgnoreCase("team") && args.length >= 2) {
			// At least "team <sub>" is required to get here; shorter input reaches the usage
			// message at the end.
			TeamManager tm = TeamManager.getInstance();
			if(args[1].equalsIgnoreCase("remove") && args.length >= 3) {
				Team team = tm.getTeam(args[2]);
				if(team != null) {
					// The team is first looked up by name, so an unknown name produces the error
					// below instead of a removal.
					tm.remove(team);
					Chat.success.send(sender, "Das Team " + args[2] + " wurde erfolgreich gelöscht.");
					return true;
				}
				Chat.err.send(sender, "Dieses Team existiert nicht.");
				return true;
			} else if(args[1].equalsIgnoreCase("list")) {
				sender.sendMessage(ChatColor.GREEN + "======== " + ChatColor.BOLD + ChatColor.DARK_AQUA + "[Registrierte Teams]" + ChatColor.RESET + ChatColor.GREEN + " ========");
				
				// With no teams, only the header and footer lines are printed.
				if(!tm.getTeams().isEmpty()) {
					for(Team t : tm.getTeams()) {
						String alive = "";
						// Teams whose isAlive is false are listed with a "(tot) " prefix.
						if(!t.isAlive()) alive = "(tot) ";
						sender.sendMessage(ChatColor.GREEN + "- " + alive + ChatColor.YELLOW + t.getName() + ChatColor.GREEN + " with " + t.getSize() + " player(s):");
						for(OfflinePlayer p : t.getPlayers()) {
							sender.sendMessage(ChatColor.GREEN + "    * " + ChatColor.YELLOW + p.getName());
						}
					}
					
				}
				
				sender.sendMessage(ChatColor.GREEN + "======== ================= ========");
				
				return true;
			} else if(args[1].equalsIgnoreCase("add") && args.length >= 3) {
				
				// A name that is already taken is refused, so a lookup by name finds a single
				// team.
				if(tm.getTeam(args[2]) != null) {
					Chat.err.send(sender, "Du kannst dieses Team nicht erstellen, da es schon "
							+ "ein Team mit dem selben Namen gibt.");
					return true;
				}
				
				Set<OfflinePlayer> playerSet = new HashSet<>();
				
				// Player names start at args[3]. For example, "/varo team add red p1 p2" gives
				// args [team, add, red, p1, p2], so p1 and p2 join red. With only a name given,
				// the team is created with no players.
				for(int i = 3; i < args.length; i++) {
					@SuppressWarnings("deprecation")
					OfflinePlayer p = Bukkit.getOfflinePlayer(args[i]);
					playerSet.add(p);
				}
				
				tm.newTeam(args[2], playerSet);
				
				Chat.success.send(sender, "Das Team " + args[2] + " wurde erfolgreich erstellt.");
				return true;
			} else if(args[1].equalsIgnoreCase("color") && args.length >= 4) {
				Team t = tm.getTeam(args[2]);
				if(t != null) {
					// The name is upper-cased to match ChatColor constants, so "dark_red" becomes
					// DARK_RED. An unknown name gets an error message.
					try {
						// A valid colour name replaces the team colour; display names already set
						// on online players are not refreshed here.
						t.setColor(ChatColor.valueOf(args[3].toUpperCase()));
					} catch (IllegalArgumentException e) {
						Chat.err.send(sender, "Diese Farbe existiert nicht.");
						return true;
					}
					Chat.success.send(sender, "Die Farbe des Teams wurde erfolgreich angepasst!");
					return true;
				}
				Chat.err.send(sender, "Dieses Team existiert nicht.");
				return true;
			} else if(args[1].equalsIgnoreCase("addplayer") && args.length >= 4) {
				// Here args[2] is the player and args[3] the team, the reverse of the color
				// subcommand's order.
				Team t = tm.getTeam(args[3]);
				if(t != null) {
					
					@SuppressWarnings("deprecation")
					OfflinePlayer offp = Bukkit.getOfflinePlayer(args[2]);
					
					t.addPlayer(offp);
					Chat.success.send(sender, "Der Spieler " + args[2] + " wurde dem Team hinzugefügt.");
					
					return true;
				}
				Chat.err.send(sender, "Dieses Team existiert nicht.");
				return true;
			} else if(args[1].equalsIgnoreCase("removeplayer") && args.length >= 4) {
				Team t = tm.getTeam(args[3]);
				if(t != null) {
					
					@SuppressWarnings("deprecation")
					OfflinePlayer offp = Bukkit.getOfflinePlayer(args[2]);
					
					// Membership is checked first, so a player who is not in the team gets a
					// specific error rather than a silent no-op.
					if(t.hasPlayer(offp)) {
						t.removePlayer(offp);
						Chat.success.send(sender, "Der Spieler wurde erfolgreich entfernt.");
						return true;
					} else {
						Chat.err.send(sender, "Dieser Spieler ist nicht in dem angegebenen Team.");
						return true;
					}
					
				}
				Chat.err.send(sender, "Dieses Team existiert nicht.");
				return true;
			}
		}
		
		// Reached for an unknown subcommand or a team subcommand with too few arguments.
		Chat.err.send(sender, "Benutze /varo help !");
		return true;
	}
	
	
	private void displayHelp(CommandSender sender) {
		// The version shown comes from the plugin description.
		Chat.custom.send(sender, "#-#-#-# [Help for VaroPlugin v" + this.plugin.getDescription().getVersion() + "] #-#-#-#");
		Chat.custom.send(sender, "/varo help - Zeigt diese Hilfe an.");
		Chat.custom.send(sender, "/varo reload - Lädt die config.yml neu.");
		Chat.custom.send(sender, "/varo team add <name> <spieler...> - Erstellt ein neues Team mit beliebig vielen Spielern.");
		Chat.custom.send(sender, "/varo team remove <name> - Löscht das Team mit dem angegebenen Namen.");
		Chat.custom.send(sender, "/varo team list - Listet alle registrierten Teams auf.");
		Chat.custom.send(sender, "/varo team color <name> <farbe> - Setzt die Farbe des Teams.");
		Chat.custom.send(sender, "/varo team addplayer <spieler> <team> - Fügt den angegebenen Spieler dem Team hinzu.");
		Chat.custom.send(sender, "/varo team removeplayer <spieler> <team> - Entfernt den Spieler aus dem Team.");
	}

}
