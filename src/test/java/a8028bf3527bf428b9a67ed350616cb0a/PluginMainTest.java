/*
 * Drives the plugin through the stub Server's console and checks what it prints and what it writes
 * to config.yml. type() redirects System.out, creates the server (and so enables the plugin) on
 * first use, feeds it each line and returns the captured text. edit() changes config.yml by text
 * replacement and then reloads the plugin. Tests chain these calls, and one of them sets server to
 * null to simulate a restart.
 */
package a8028bf3527bf428b9a67ed350616cb0a;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PluginMainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Receives everything printed once type() has redirected System.out.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Path config;

	private String type(String... _lines) throws Exception {
		// A null server means a fresh start, either the first call or a simulated restart.
		// Building Server enables the plugin under the temporary folder.
		if (server == null) {
			System.setOut(new PrintStream(out, true, "UTF-8"));
			server = new Server(folder.getRoot());
			config = folder.getRoot().toPath().resolve("EagleFreeze/config.yml");
		}
		// Cleared on each call, so the result holds only that call's output; with no lines it
		// holds only startup output.
		out.reset();
		for (String line : _lines) {
			server.type(line);
		}
		return out.toString("UTF-8");
	}
	private static void expect(String _printed, String... _texts) {
		for (String text : _texts) {
			// The full printed text is the failure message, so a failed check shows everything
			// that was output.
			assertTrue(_printed, _printed.contains(text));
		}
	}
	private void edit(String _from, String _to) throws Exception {
		Files.writeString(config, Files.readString(config).replace(_from, _to));
		expect(type("eaglefreeze reload"), "Plugin reloaded!");
	}
	private void setJail() throws Exception {
		expect(type("join bob", "move bob 1 2 3", "as bob setjail"), "§aUpdated jail!");
		expect(Files.readString(config), "x: 1.0\ny: 2.0\nz: 3.0\nworld: world\nyaw: 0.0\npitch: 0.0");
		// The leading newline keeps this from matching inside "essentials-jail: false", which also
		// contains "jail: false".
		edit("\njail: false", "\njail: true");
	}

	@Test
	public void enable() throws Exception {
		type();
		expect(Files.readString(config), "jail: false");
	}
	@Test
	public void freeze() throws Exception {
		// Freezing at the default spawn 0,64,0 strikes lightning there; after a jail is set,
		// freezing teleports alice to 1,2,3.
		expect(type("join alice", "freeze alice"), "lightning at world 0.0 64.0 0.0", "alice gets title: §cFrozen! | §7Do not log out. (30, 160, 30)");
		setJail();
		expect(type("freeze alice"), "alice is at world 1.0 2.0 3.0");
	}
	@Test
	public void unfreeze() throws Exception {
		expect(type("join alice", "freeze alice", "unfreeze alice", "move alice 1 2 3"), "§aUnfrozen! | §7You can move.", "alice is at world 1.0 2.0 3.0");
	}
	@Test
	public void setjail() throws Exception {
		setJail();
	}
	@Test
	public void frozenMoveAndReload() throws Exception {
		type("join alice", "freeze alice");
		edit("You are frozen.", "Edited");
		// The reloaded message must be used at once for the blocked move.
		expect(type("move alice 1 2 3"), "alice gets message: §cEdited\nalice's move is cancelled");
	}
	@Test
	public void frozenJoinAfterRestart() throws Exception {
		type("join alice", "freeze alice");
		setJail();
		// Disabling the plugin and then dropping the server forces the next type() to start a new
		// Server, which must restore alice's frozen state from disk.
		PluginMain.getInstance().onDisable();
		server = null;
		expect(type("join alice"), "§cFrozen!", "alice is at world 1.0 2.0 3.0");
		edit("essentials-jail: false", "essentials-jail: true");
		// With essentials-jail on, the join sends /jail through the console instead.
		expect(type("join alice"), "CONSOLE runs /jail alice");
	}
	@Test
	public void checkEquals() {
		// 0 and 0.0 match through their double values; non-numeric pairs fall back to
		// Objects.equals.
		assertTrue(UtilMethods.checkEquals(0, 0.0));
		assertFalse(UtilMethods.checkEquals(null, true));
		assertFalse(UtilMethods.checkEquals("true", true));
	}
}
