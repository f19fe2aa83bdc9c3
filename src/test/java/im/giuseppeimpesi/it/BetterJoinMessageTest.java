package im.giuseppeimpesi.it;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class BetterJoinMessageTest {

	static final Path CONFIG = Paths.get("plugins/BetterJoinMessage/config.yml");
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	static String run(String lines) throws Exception {
		OUT.reset();
		System.setOut(new PrintStream(OUT, true, "UTF-8"));
		System.setProperty("bjm.updateUrl", "file:target/latest-");
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Bukkit.main(null);
		return OUT.toString("UTF-8");
	}

	@Test
	public void joinAndQuitMessages() throws Exception {
		Files.deleteIfExists(CONFIG);
		run("");
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("clear_inventory: false", "clear_inventory: true"));
		assertTrue(run("join Alex bjm.silence\nquit Alex\njoin Steve\nquit Steve\njoin Steve").endsWith("Alex hears ENTITY_PLAYER_LEVELUP 1.0 1.0\nLightning at world 0.0 64.0 0.0\n"
				+ "Steve hears ENTITY_PLAYER_LEVELUP 1.0 1.0\n§eSteve joined for the first time\n§eSteve left\nSteve hears BLOCK_NOTE_BLOCK_PLING 1.0 2.0\nSteve's inventory cleared\n§eSteve joined\n"));
	}

	@Test
	public void commands() throws Exception {
		Files.deleteIfExists(CONFIG);
		String out = run("join Steve bjm.setspawn bjm.spawn\nSteve /bjm\nSteve /bjm reload\nSteve /bjm spawn\nmove Steve 1 7 5\nSteve /bjm setspawn\nmove Steve 0 0 0\n"
				+ "/bjm reload\nSteve /bjm spawn\n/bjm setspawn\n/bjm");
		assertTrue(out.contains("Author: §7[Giuseppe Impesi]\n[CONSOLE] §aVersion: §71.0\n"));
		assertTrue(out.contains("[Steve] §cNo permission.\n[Steve] §cNo permission.\n[Steve] §cNo spawn set.\n"));
		assertTrue(out.contains("[CONSOLE] §aReloaded.\nSteve moved to world 1.0 7.0 5.0\n[Steve] §aTeleported.\n[CONSOLE] §cNo permission.\n[CONSOLE] §a§lBetterJoinMessage"));
	}

	@Test
	public void updateCheck() throws Exception {
		List<String> log = new Vector<>();
		Logger.getLogger("").addHandler(new StreamHandler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
		});
		Files.writeString(Paths.get("target/latest-81601"), "2.0");
		run("");
		Thread.sleep(1000);
		assertTrue(log.contains("There is a new update available!"));
	}

}
