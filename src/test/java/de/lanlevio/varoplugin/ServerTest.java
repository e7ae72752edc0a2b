package de.lanlevio.varoplugin;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Each test gets a stand-in server in a fresh folder, with the plug-in loaded from target/classes
 * in fresh classes, and reads what the server prints.
 */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;
	protected String started;

	@Before
	public void start() throws Exception {
		printed.reset();
		server = new StandInServer(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		server.load(new File("target/classes"));
		started = printed.toString("UTF-8");
	}

	protected void restart() throws Exception {
		run("stop");
		start();
	}

	/** Console lines, as typed at the server; gives what it printed. */
	protected String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) {
			server.console(line);
		}
		return printed.toString("UTF-8");
	}

	protected String seconds(int seconds) throws Exception {
		printed.reset();
		for (int i = 0; i < seconds * 20; i++) {
			server.tick();
		}
		return printed.toString("UTF-8");
	}

	/** Teams red (Alice, Bob) and blue (Carol), all three online, and the game RUNNING without grace period. */
	protected String running() throws Exception {
		run("varo team add red Alice Bob", "varo team add blue Carol", "join Alice", "join Bob", "join Carol", "start false");
		return seconds(31);
	}

	protected String data(String file) throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/VaroPlugin/" + file).toPath()), StandardCharsets.UTF_8);
	}

	protected void write(String file, String text) throws Exception {
		Files.write(new File(folder.getRoot(), "plugins/VaroPlugin/" + file).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	protected static void assertHas(String printed, String... parts) {
		for (String part : parts) {
			assertTrue("missing \"" + part + "\" in:\n" + printed, printed.contains(part));
		}
	}

	protected static void assertHasNot(String printed, String part) {
		assertTrue("unexpected \"" + part + "\" in:\n" + printed, !printed.contains(part));
	}
}
