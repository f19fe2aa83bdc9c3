/*
 * Drives the plugin end to end through the Bukkit.main console loop, feeding console lines on
 * standard input and checking the captured standard output. Each run can rewrite config.yml
 * between two batches of input, so a later /bjm reload in the second batch sees the edit.
 */
package im.giuseppeimpesi.it;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class BetterJoinMessageTest {

	static final Path CONFIG = Path.of("plugins/BetterJoinMessage/config.yml");
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	// Runs the server on the lines, edits config.yml, then runs the lines after.
	static String run(String lines, String from, String to, String after) throws Exception {
		// OUT is static and shared by every test, so it is emptied first or one test would match
		// another's output.
		OUT.reset();
		System.setOut(new PrintStream(OUT, true, "UTF-8"));
		// Set before main enables the plugin; updateCheck writes target/latest-81601 under this
		// prefix.
		System.setProperty("bjm.updateUrl", "file:target/latest-");
		// The middle stream's read runs once, after the first batch is used up: it edits
		// config.yml and returns -1, so reading moves on to the after lines.
		System.setIn(new SequenceInputStream(new SequenceInputStream(new ByteArrayInputStream(lines.getBytes()), new InputStream() {
			public int read() throws IOException {
				Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
				return -1;
			}
		}), new ByteArrayInputStream(after.getBytes())));
		Bukkit.main(null);
		return OUT.toString("UTF-8");
	}

	@Test
	public void joinAndQuitMessages() throws Exception {
		// The first batch is empty, so the edit lands right after onEnable and before the reload;
		// the last Steve join finds his earlier Player in the map, so hasPlayedBefore is true.
		assertTrue(run("", "clear_inventory: false", "clear_inventory: true", "/bjm reload\njoin Alex bjm.silence\nquit Alex\njoin Steve\nquit Steve\njoin Steve").endsWith(
				"Alex hears BLOCK_BELL_USE 1.0 1.0\nLightning at 0.0 64.0 0.0\nSteve hears BLOCK_BELL_USE 1.0 1.0\n§eWelcome, Steve!\n"
				+ "§eSteve left\nSteve hears UI_TOAST_IN 1.0 2.0\nSteve's inventory cleared\n§eSteve joined\n"));
	}

	@Test
	public void commands() throws Exception {
		// Without a file, saveDefaultConfig writes the bundled config, so the Reloaded-to-Read
		// edit applies to known text.
		Files.deleteIfExists(CONFIG);
		String out = run("join Steve bjm.setspawn\njoin Alex bjm.spawn\nSteve /bjm\nSteve /bjm reload\nSteve /bjm spawn\nAlex /bjm spawn\nmove Steve 1 7 5\nSteve /bjm setspawn\n",
				"Reloaded", "Read", "/bjm reload\nAlex /bjm spawn\n/bjm spawn\n/bjm");
		assertTrue(out.contains("Author: §7[Giuseppe Impesi]\n[CONSOLE] §aVersion: §71.0\n"));
		assertTrue(out.contains("[Steve] §cNo permission.\n[Steve] §cNo permission.\n[Steve] §cNo permission.\n[Alex] §cNo spawn set.\n"));
		assertTrue(out.contains("[CONSOLE] §aRead.\nAlex moved to 1.0 7.0 5.0\n[Alex] §aTeleported.\n[CONSOLE] §cNo permission.\n[CONSOLE] §a§lBetterJoinMessage"));
	}

	@Test
	public void updateCheck() throws Exception {
		// A synchronized list, as records may arrive from the thread that runTaskAsynchronously
		// starts.
		var log = new Vector<String>();
		Logger.getLogger("").addHandler(new StreamHandler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
		});
		Files.writeString(Path.of("target/latest-81601"), "2.0");
		// With from and to both empty, replace leaves config.yml unchanged.
		run("", "", "", "");
		// Gives that asynchronous task time to log before the check.
		Thread.sleep(1000);
		assertTrue(log.contains("There is a new update available!"));
	}

}
