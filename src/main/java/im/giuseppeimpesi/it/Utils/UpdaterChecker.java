/*
 * Fetches the latest version string for a resource on a Bukkit async task and passes its first
 * whitespace-separated token to the callback, so the callback runs off the main thread.
 */
package im.giuseppeimpesi.it.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Consumer;

public class UpdaterChecker {

	private Plugin plugin;
	private int resourceId;

	public UpdaterChecker(Plugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getVersion(Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			// The bjm.updateUrl system property replaces the default base URL, and the resource id
			// is appended directly to it.
			try (InputStream inputStream = new URL(System.getProperty("bjm.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
				if (scanner.hasNext()) {
					// An empty response never calls the consumer, and I/O failures are only
					// logged.
					consumer.accept(scanner.next());
				}
			} catch (IOException exception) {
				this.plugin.getLogger().info("Cannot look for updates: " + exception.getMessage());
			}
		});
	}

}
