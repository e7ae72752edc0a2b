/*
 * Checks the /team listing, the chat tag from PlayerChat, and that a chest signed for a team opens
 * only for its members.
 */
package de.lanlevio.varoplugin;

import org.junit.Test;

/** /team, the chat and the chest lock. */
public class PlayerTest extends ServerTest {

	@Test
	public void teamShowsThePlayersOwnTeamWithItsDeadMarked() throws Exception {
		assertHas(run("team"), "Du besitzt kein Team!");
		assertHas(run("join Dave", "as Dave team"), "[to Dave] §9VaroPlugin: §cDu besitzt kein Team!");
		running();
		run("die Bob");
		// The count 2 covers all of red, Alice included, and the dead Bob stays listed with a
		// (tot) mark.
		assertHas(run("as Alice team"), "[to Alice] §5Du bist in dem Team red mit 2 anderen Spielern:", "§6   # Alice", "§6   # (tot)Bob");
		assertHas(run("as Alice team x"), "[to Alice] /team");
	}

	@Test
	public void chatShowsTheSendersTeam() throws Exception {
		run("varo team add red Alice", "varo team color red dark_red", "join Alice", "join Carol");
		// dark_red prints as §4, so the tag gets that colour, then a reset, then the coloured
		// display name.
		assertHas(run("chat Alice hallo"), "[chat] §4[red] §r§4Alice: hallo");
		// Carol has no team, so the server's own format stays.
		assertHas(run("chat Carol hi"), "[chat] <Carol> hi");
	}

	@Test
	public void aChestSignedForATeamOpensOnlyForItsMembers() throws Exception {
		run("varo team add red Alice", "varo team add blue Carol", "join Alice", "join Carol", "chest 0 64 0");
		// A sign on the chest's north face sits at z -1; Carol of blue may not claim it for red,
		// so it stays blank.
		assertHas(run("sign Carol 0 64 0 north Team Red"), "Du kannst keine Kiste für ein anderes Team sichern!", "The sign at 0 64 -1 is blank");
		assertHas(run("sign Alice 0 64 0 north Team Red"), "Du hast deine Kiste erfolgreich gesichert!", "The sign at 0 64 -1 reads: Team Red");
		assertHas(run("click Carol 0 64 0"), "[to Carol] §9VaroPlugin: §c§cDu kannst keine Kiste eines anderen Teams öffnen!", "Carol's click on 0 64 0 was cancelled");
		assertHas(run("click Alice 0 64 0"), "Alice's click on 0 64 0 went through");
	}
}
