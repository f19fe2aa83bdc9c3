/*
 * Handles /bjm: with no arguments it shows a help list to holders of bjm.help, and with one
 * argument it reloads the config, stores the sender's position as the spawn, or teleports the
 * sender there. Every reply except the help text comes from the Other_Messages section of the
 * plugin config, with each ampersand turned into the section sign.
 */
package im.giuseppeimpesi.it.Commands;

import im.giuseppeimpesi.it.BetterJoinMessage;
import im.giuseppeimpesi.it.Utils.ColorFormatter;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

	private BetterJoinMessage plugin;
	public MainCommand(BetterJoinMessage pl) { 
		this.plugin = pl;
	}
	ColorFormatter cf = new ColorFormatter();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (args.length == 0) {
			if (sender.hasPermission("bjm.help")) {
				sender.sendMessage(cf.cc("&a&lBetterJoinMessage &7"));
				sender.sendMessage("");
				sender.sendMessage(cf.cc("&r &a&l» &a&o/bjm reload"));
				sender.sendMessage(cf.cc("&r &a&l» &a&o/bjm setspawn"));
				sender.sendMessage(cf.cc("&r &a&l» &a&o/bjm spawn"));
				sender.sendMessage("");
			} else {
				// Unlike cc, this replace swaps every ampersand, even one that is not followed by
				// a color code.
				sender.sendMessage(plugin.getConfig().getString("Other_Messages.no_permissions").replace('&', '§'));
			}
		}
		if (args.length == 1) {			
			if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("bjm.reload")) {
					plugin.reloadConfig();
					sender.sendMessage(plugin.getConfig().getString("Other_Messages.reload").replace('&', '§'));
				} else {
					sender.sendMessage(plugin.getConfig().getString("Other_Messages.no_permissions").replace('&', '§'));
				}
			}

			if (args[0].equalsIgnoreCase("setspawn") || args[0].equalsIgnoreCase("spawn")) {
				// The permission node is built from the subcommand, so setspawn needs bjm.setspawn
				// and spawn needs bjm.spawn; console senders get the no-permission message.
				if (!(sender instanceof Player) || !sender.hasPermission("bjm." + args[0].toLowerCase())) {
					sender.sendMessage(plugin.getConfig().getString("Other_Messages.no_permissions").replace('&', '§'));
				} else if (args[0].equalsIgnoreCase("setspawn")) {
					Location location = ((Player) sender).getLocation();
					// Only the world name and coordinates are stored; yaw and pitch are dropped,
					// so a spawn teleport faces yaw 0 and pitch 0.
					plugin.getConfig().set("Spawn.world", location.getWorld().getName());
					plugin.getConfig().set("Spawn.x", location.getX());
					plugin.getConfig().set("Spawn.y", location.getY());
					plugin.getConfig().set("Spawn.z", location.getZ());
					plugin.saveConfig();
					sender.sendMessage(plugin.getConfig().getString("Other_Messages.setspawn").replace('&', '§'));
				} else if (plugin.getConfig().contains("Spawn")) {
					((Player) sender).teleport(new Location(plugin.getServer().getWorld(plugin.getConfig().getString("Spawn.world")), plugin.getConfig().getDouble("Spawn.x"), plugin.getConfig().getDouble("Spawn.y"), plugin.getConfig().getDouble("Spawn.z")));
					sender.sendMessage(plugin.getConfig().getString("Other_Messages.spawn").replace('&', '§'));
				} else {
					sender.sendMessage(plugin.getConfig().getString("Other_Messages.no_spawn").replace('&', '§'));
				}
			}

		}
		// Returning true means Bukkit never prints the usage text, so unknown subcommands or extra
		// arguments produce no reply at all.
		return true;

	}

}
