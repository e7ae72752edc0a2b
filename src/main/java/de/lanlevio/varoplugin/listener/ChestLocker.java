/*
 * Locks chests to teams using wall signs. When a sign is placed on a chest, each sign line is
 * checked against each team name, and players may only name their own team. When a chest is
 * right-clicked, the first wall sign on its four sides is read the same way, and anyone outside a
 * named team is blocked from opening it. Team lookups go through the shared TeamManager singleton,
 * so locks follow its current team list.
 */
package de.lanlevio.varoplugin.listener;

import de.lanlevio.varoplugin.utilities.Chat;
import de.lanlevio.varoplugin.utilities.Team;
import de.lanlevio.varoplugin.utilities.manager.TeamManager;

import net.minecraft.util.org.apache.commons.lang3.StringUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.material.Sign;

public class ChestLocker implements Listener {

	@EventHandler
	public void onSignChangeEvent(SignChangeEvent e) {
		Block block = e.getBlock();
		Sign sign = (Sign) block.getState().getData();
		// The sign's attached face points back to the block it hangs on, so only signs mounted on
		// a chest are checked.
		Block attached = block.getRelative(sign.getAttachedFace());
		if (attached.getType() == Material.CHEST) {
			for (String line : e.getLines()) {
				TeamManager tm = TeamManager.getInstance();
				if (!tm.getTeams().isEmpty()) {
					for (Team t : tm.getTeams()) {
						// Matching is a case-insensitive substring test, so a line "Team Red"
						// matches a team named "red". A message goes out for every matching line
						// and team pair, so one sign can produce several.
						if (StringUtils.containsIgnoreCase(line, t.getName())) {
							Player p = e.getPlayer();
							if (!t.hasPlayer(p)) {
								Chat.err.send(p, ChatColor.RED + "Du kannst keine Kiste für ein anderes Team sichern!");
								// Cancelling the sign change stops the text from being written, so
								// no lock for a foreign team is created.
								e.setCancelled(true);
							} else {
								Chat.success.send(p, ChatColor.GREEN + "Du hast deine Kiste erfolgreich gesichert!");
							}
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// The action check comes first because getClickedBlock only refers to a block for
			// block clicks.
			if (e.getClickedBlock().getType().equals(Material.CHEST)) {
				Block chest = e.getClickedBlock();
				BlockFace face = hasAttachedSign(chest);
				if (face != null) {
					// As in onSignChangeEvent, every line of the sign is matched against every team name.
					for (String line : ((org.bukkit.block.Sign) chest.getRelative(face).getState()).getLines()) {
						for (Team t : TeamManager.getInstance().getTeams()) {
							// Being in one named team is not enough: if another line names a team
							// the player is not in, the chest stays closed.
							if (StringUtils.containsIgnoreCase(line, t.getName()) && !t.hasPlayer(e.getPlayer())) {
								Chat.err.send(e.getPlayer(), ChatColor.RED + "Du kannst keine Kiste eines anderen Teams öffnen!");
								e.setCancelled(true);
							}
						}
					}
				}
			}
		}
	}

	// Überprüft ob um den Block herum ein Schild angehängt ist
	private BlockFace hasAttachedSign(Block block) {
		// Only the four horizontal neighbours are checked, in the fixed order north, south, east,
		// west. The first WALL_SIGN found wins; null means no sign.
		BlockFace bf = null;
		if (block.getRelative(BlockFace.NORTH).getType().equals(Material.WALL_SIGN)) {
			bf = BlockFace.NORTH;
		} else if (block.getRelative(BlockFace.SOUTH).getType().equals(Material.WALL_SIGN)) {
			bf = BlockFace.SOUTH;
		} else if (block.getRelative(BlockFace.EAST).getType().equals(Material.WALL_SIGN)) {
			bf = BlockFace.EAST;
		} else if (block.getRelative(BlockFace.WEST).getType().equals(Material.WALL_SIGN)) {
			bf = BlockFace.WEST;
		}
		return bf;
	}

}
