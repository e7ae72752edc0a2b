/*
 * Checks the files, defaults and world setup after a first start, and that game state, teams,
 * colours, bans and timers come back after a restart.
 */
package de.lanlevio.varoplugin;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Start and stop, and what a restart keeps. */
public class PluginStartTest extends ServerTest {

	@Test
	public void enablesWithItsFilesDefaultsAndCommands() throws Exception {
		assertHas(started, "The difficulty of world is now NORMAL");
		// Only the normal world gets a difficulty; the nether is left alone.
		assertHasNot(started, "world_nether");
		assertHas(data("VaroData.yml"), "GameState: PREPARATION");
		assertHas(data("config.yml"), "difficulty: NORMAL", "start_countdown: 30", "grace_period: 15", "max_daily_time: 30", "join_invincibility: 10");
		assertTrue(data("Teams.yml") != null && data("Timers.yml") != null && data("Bans.yml") != null);
		assertHas(run("varo team list"), "[Registrierte Teams]");
	}

	@Test
	public void keepsStateTeamsBansAndTimersAcrossARestart() throws Exception {
		running();
		run("die Bob", "varo team color blue gold");
		restart();
		assertHas(data("VaroData.yml"), "GameState: RUNNING");
		assertHas(run("varo team list"), "red§a with 2 player(s)", "Alice", "Bob", "blue§a with 1 player(s)", "Carol");
		assertHas(run("join Bob"), "Bob was refused: §cDu bist aus Varo ausgeschieden!");
		// One second of play passed inside running(), so Carol's saved timer returns at 1799, and
		// blue's gold colour returns too.
		assertHas(run("join Carol"), "Carol's display name is now §6Carol", "Carol§b hat das Spiel wieder betreten und darf noch §l1799§r§b Sekunden spielen!");
	}
}
