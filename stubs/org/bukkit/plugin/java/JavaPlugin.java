// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description = new PluginDescriptionFile();
	private File configFile = new File("plugins/" + description.getName(), "config.yml");
	private Command command = new Command();
	private FileConfiguration config;

	public abstract void onEnable();
	public PluginDescriptionFile getDescription() { return description; }
	public Bukkit getServer() { return Bukkit.getServer(); }
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	/**
	 * Null until a load here; Bukkit's loads on first call.
	 */
	public FileConfiguration getConfig() { return config; }
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }
	/**
	 * All declared names share one Command here, unlike Bukkit's one per name.
	 */
	public Command getCommand(String name) { return description.getCommands().contains(name) ? command : null; }

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			config = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));
			saveConfig();
		}
		reloadConfig();
	}

	public void saveConfig() {
		try {
			configFile.getParentFile().mkdirs();
			config.save(configFile);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

}
