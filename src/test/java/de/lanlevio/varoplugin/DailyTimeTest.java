/*
 * Checks the daily playtime, the ban that follows it and the reset on a new date, then checks that
 * damage is cancelled during grace and join invincibility.
 */
package de.lanlevio.varoplugin;

import org.junit.Test;

/** The daily playtime, taken from a reloaded config, and invulnerability. */
public class DailyTimeTest extends ServerTest {

	@Test
	public void usedUpTimeKicksAndBansForTheDayUntilAFreshDay() throws Exception {
		// At max_daily_time 1 a player has 60 seconds, so 58 seconds pass quietly and the next 2
		// use it up.
		write("config.yml", data("config.yml").replace("max_daily_time: 30", "max_daily_time: 1"));
		run("varo reload");
		running();
		assertHasNot(seconds(58), "kicked");
		assertHas(seconds(2), "Alice was kicked: §cDeine Spielzeit für heute ist aufgebraucht!", "Carol was kicked");
		assertHas(run("join Alice"), "Alice was refused: §cDu hast heute schon gespielt! Komm' morgen wieder!");
		run("stop");
		// An old saved day makes loadBans and loadTracked skip the day bans and timers on start.
		write("Bans.yml", data("Bans.yml").replaceAll("day: '[0-9-]+'", "day: '2000-01-01'"));
		write("Timers.yml", data("Timers.yml").replaceAll("day: '[0-9-]+'", "day: '2000-01-01'"));
		start();
		String rejoined = run("join Alice");
		assertHasNot(rejoined, "refused");
		assertHasNot(rejoined, "wieder betreten");
	}

	@Test
	public void noDamageInGracePeriodNorDuringJoinInvincibility() throws Exception {
		run("varo team add red Alice Bob", "join Alice", "start");
		seconds(31);
		assertHas(run("hurt Alice 5"), "The damage to Alice was cancelled");
		assertHas(seconds(16), "Alle Spieler sind nun verwundbar!");
		assertHas(run("hurt Alice 5"), "Alice's health is now 15.0");
		assertHas(run("join Bob", "hurt Bob 5"), "The damage to Bob was cancelled");
		// join_invincibility is 10, so 11 seconds end Bob's invincibility.
		seconds(11);
		assertHas(run("hurt Bob 20"), "Bob's health is now 0.0", "Bob died", "Bob was kicked");
	}
}
