/*
 * Checks /varo: only operators may use it, any other input gets a hint, teams are added, coloured
 * and removed, and players move in and out of teams, each change kept over a restart.
 */
package de.lanlevio.varoplugin;

import org.junit.Test;

/** /varo and its team commands. */
public class VaroAdminCommandTest extends ServerTest {

	@Test
	public void onlyOperatorsGetHelpAndOtherInputGetsTheHint() throws Exception {
		// A non-operator is turned away before any subcommand is read.
		assertHas(run("join Bob", "as Bob varo help"), "[to Bob] §9VaroPlugin: §cDu musst ein Operator sein um /varo auszuführen!");
		assertHas(run("op Bob", "as Bob varo help"), "[to Bob] §9VaroPlugin: §r#-#-#-# [Help for VaroPlugin v1.0] #-#-#-#",
				"/varo team removeplayer <spieler> <team> - Entfernt den Spieler aus dem Team.");
		// Both a bare /varo and an unknown subcommand give the same hint.
		assertHas(run("varo"), "Benutze /varo help !");
		assertHas(run("varo foo"), "Benutze /varo help !");
	}

	@Test
	public void teamsAreAddedListedColouredAndRemoved() throws Exception {
		assertHas(run("varo team add red Alice Bob"), "Das Team red wurde erfolgreich erstellt.");
		// Team names compare without case, so RED clashes with red.
		assertHas(run("varo team add RED"), "da es schon ein Team mit dem selben Namen gibt.");
		assertHas(run("varo team list"), "- §ered§a with 2 player(s):", "    * §eAlice", "    * §eBob");
		// A member who joins gets the team colour in the display name.
		assertHas(run("varo team color red dark_red", "join Alice"), "Alice's display name is now §4Alice");
		assertHas(run("varo team remove blue"), "Dieses Team existiert nicht.");
		assertHas(run("varo team remove red"), "Das Team red wurde erfolgreich gelöscht.");
		// The restart shows the removal reached Teams.yml.
		restart();
		assertHasNot(run("varo team list"), "red");
	}

	@Test
	public void playersAreAddedToAndRemovedFromTeams() throws Exception {
		run("varo team add red Alice");
		assertHas(run("varo team addplayer Bob blue"), "Dieses Team existiert nicht.");
		assertHas(run("varo team addplayer Bob red"), "Der Spieler Bob wurde dem Team hinzugefügt.");
		assertHas(run("varo team removeplayer Carol red"), "Dieser Spieler ist nicht in dem angegebenen Team.");
		// Both removals print the same message, and the restart shows the emptied team is still
		// saved.
		assertHas(run("varo team removeplayer Alice red", "varo team removeplayer Bob red"), "Der Spieler wurde erfolgreich entfernt.");
		restart();
		assertHas(run("varo team list"), "red§a with 0 player(s):");
	}
}
