/*
 * Drives the start command from PREPARATION through the countdown and grace period to RUNNING,
 * then checks logins, join and quit messages, and how deaths put players and teams out until one
 * team is left.
 */
package de.lanlevio.varoplugin;

import org.junit.Test;

/** /start, the login checks, join and quit, and deaths. */
public class GameTest extends ServerTest {

	@Test
	public void startCountsDownWarnsAndKicksTheUnregisteredThenGraceThenRunning() throws Exception {
		run("varo team add red Alice", "join Alice", "join Dave");
		assertHas(run("start"), "Der Spieler §eDave§c ist nicht registriert");
		// One second into the 30-second countdown comes the first warning and a note.
		assertHas(seconds(1), "[to Alice] §9VaroPlugin: §bVaro beginnt in 30 Sekunden!", "Alice hears the note E#0 on the PIANO");
		// Thirty more seconds end the countdown and begin the grace period.
		String started = seconds(30);
		assertHas(started, "Varo beginnt in 1 Sekunden!", "Lasset die Spiele beginnen!", "Dave was kicked: §cDu bist nicht registriert",
				"Die Friedensphase startet jetzt! 15 Sekunden Unverwundbarkeit!", "Alice's game mode is now SURVIVAL", "The time of world is now 0");
		assertHas(data("VaroData.yml"), "GameState: INITIAL_GRACE_PERIOD");
		// Sixteen seconds cover the 15-second grace period.
		assertHas(seconds(16), "Die Friedensphase endet in 1 Sekunden!", "Alle Spieler sind nun verwundbar!");
		assertHas(data("VaroData.yml"), "GameState: RUNNING");
		// Once started, /start returns false, so the sender sees only its usage.
		assertHas(run("start"), "/start [true|false]");
	}

	@Test
	public void startWithoutGracePeriodAndABadArgument() throws Exception {
		// A bad argument prints an error plus the usage, and the state stays PREPARATION.
		assertHas(run("start maybe"), "Invalid arguments! Use: /start [true|false]", "/start [true|false]");
		assertHas(data("VaroData.yml"), "GameState: PREPARATION");
		String started = running();
		assertHas(started, "Lasset die Spiele beginnen!", "Alle Spieler sind nun verwundbar!");
		// "start false" skips the grace period entirely.
		assertHasNot(started, "Friedensphase");
	}

	@Test
	public void loginsWhileRunningNeedATeamAndNoElimination() throws Exception {
		running();
		assertHas(run("join Dave"), "Dave was refused: §cDu kannst nicht joinen, da du nicht bei Varo mitspielst.");
		run("die Bob");
		assertHas(run("join Bob"), "Bob was refused: §cDu bist aus Varo ausgeschieden!");
	}

	@Test
	public void joinAndQuitHaveTheirOwnMessagesAndALateJoinerGetsATimer() throws Exception {
		String joined = run("varo team add red Alice Bob", "join Alice");
		assertHas(joined, "Alice's game mode is now ADVENTURE", "Alice's display name is now §fAlice");
		assertHasNot(joined, "joined the game");
		assertHasNot(run("quit Alice"), "[broadcast]");
		run("join Alice", "start false");
		// Bob first joins after the countdown, so he gets a fresh 1800-second timer (30 minutes);
		// his quit and rejoin fall in the same tick, so no time is used.
		seconds(31);
		assertHas(run("join Bob", "quit Bob"), "Bob§b hat das Spiel verlassen!");
		assertHas(run("join Bob"), "Bob§b hat das Spiel wieder betreten und darf noch §l1800§r§b Sekunden spielen!");
	}

	@Test
	public void deathsPutPlayersAndTeamsOutUntilOneTeamWins() throws Exception {
		// Dave has no team and the game is not running, so his death puts nobody out.
		assertHasNot(run("join Dave", "die Dave"), "ausgeschieden");
		running();
		String aliceDied = run("die Alice");
		assertHas(aliceDied, "Der Spieler §eAlice§c ist gestorben", "Alice was kicked: §cDu bist gestorben");
		// Bob still lives, so red stays in.
		assertHasNot(aliceDied, "Das Team");
		String carolDied = run("die Carol");
		// Carol was blue's only member, so blue is out and red wins.
		assertHas(carolDied, "Das Team §2blue§c ist aus Varo ausgeschieden!", "VARO IST NUN BEENDET!", "Das letzte überlebende Team ist das Team red !",
				"Herzlichen Glückwunsch an §eAlice", "Herzlichen Glückwunsch an §eBob", "Bob's game mode is now CREATIVE");
		assertHas(data("VaroData.yml"), "GameState: ENDED");
	}
}
