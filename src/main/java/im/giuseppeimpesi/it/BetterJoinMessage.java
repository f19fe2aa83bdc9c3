/*
 * Boots the plugin: on enable it prints a colored banner with the descriptor's authors and version
 * to the console, then registers the join/quit listener and the bjm command. Both the listener and
 * the command hold this instance so they can read its config. It then writes the default config if
 * none exists and starts an asynchronous version check whose result is only logged.
 */
package im.giuseppeimpesi.it;

import im.giuseppeimpesi.it.Commands.MainCommand;
import im.giuseppeimpesi.it.Events.Events;
import im.giuseppeimpesi.it.Utils.ColorFormatter;
import im.giuseppeimpesi.it.Utils.UpdaterChecker;

import java.util.List;
import java.util.logging.Logger;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterJoinMessage extends JavaPlugin {

	ColorFormatter colorFormatter = new ColorFormatter();
	PluginDescriptionFile pdf = getDescription();
	String pluginVersion = pdf.getVersion();
	List<String> pluginAuthor = pdf.getAuthors();

	@Override
	public void onEnable() {
		getServer().getConsoleSender().sendMessage(new BaseComponent[0]);
		getServer().getConsoleSender().sendMessage(colorFormatter.cc("&a&lBetterJoinPlus"));
		getServer().getConsoleSender().sendMessage(new BaseComponent[0]);
		// The author list is joined through List.toString, so it prints in brackets, e.g. [A, B].
		getServer().getConsoleSender().sendMessage(colorFormatter.cc("&aAuthor: &7" + pluginAuthor));
		getServer().getConsoleSender().sendMessage(colorFormatter.cc("&aVersion: &7" + pluginVersion));
		getServer().getConsoleSender().sendMessage(new BaseComponent[0]);

		registerEvents();
		registerCommands();
		// Copies the bundled config.yml only when none exists on disk; the listener and the
		// command read config at call time, so running this after registration is fine.
		saveDefaultConfig();
		updateChecker();
	}
	
	public void registerEvents() {
		getServer().getPluginManager().registerEvents(new Events(this), this);
	}
	
	public void registerCommands() {
		getCommand("bjm").setExecutor(new MainCommand(this));
	}
	
	public void updateChecker() {
		Logger logger = getLogger();
		new UpdaterChecker(this, 81601).getVersion(version -> {
			if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
				logger.info("There is not a new update available.");
			} else {
				logger.info("There is a new update available!");
			}
		});
	}

}
