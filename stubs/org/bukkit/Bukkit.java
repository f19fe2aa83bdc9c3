// Bukkit stand-in, and the server: reads console lines, prints what happens.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit implements CommandSender {

	private static Bukkit server;
	private World world = new World("world");
	private List<Listener> listeners = new ArrayList<>();
	private Map<String, Player> players = new HashMap<>();

	public static Bukkit getServer() { return server; }
	public static Bukkit getScheduler() { return server; }
	public Bukkit getPluginManager() { return this; }
	public CommandSender getConsoleSender() { return this; }
	public String getName() { return "CONSOLE"; }
	public boolean hasPermission(String permission) { return true; }
	/**
	 * Any name gives the one world here; Bukkit returns null for a world that isn't loaded.
	 */
	public World getWorld(String name) { return world; }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public void runTaskAsynchronously(Plugin plugin, Runnable task) { new Thread(task).start(); }

	private <T> T callEvent(T event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers are matched by parameter type in registration order, ignoring priority,
				// and getMethods skips private ones; Bukkit sorts handlers by priority and also
				// registers private ones.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event;
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getConstructor().newInstance();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().trim().split(" +");
			Player player = server.players.get(words[0].matches("join|quit|move") ? words[1] : words[0]);
			switch (words[0]) {
			case "join" -> {
				server.players.put(words[1], player = new Player(words[1], new Location(server.world, 0, 64, 0), List.of(words).subList(2, words.length), player != null));
				Optional.ofNullable(server.callEvent(new PlayerJoinEvent(player)).getJoinMessage()).ifPresent(System.out::println);
			}
			case "quit" -> Optional.ofNullable(server.callEvent(new PlayerQuitEvent(player)).getQuitMessage()).ifPresent(System.out::println);
			case "move" -> player.teleport(new Location(server.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			case "" -> {}
			default -> {
				int at = words[0].startsWith("/") ? 0 : 1;
				Command command = plugin.getCommand(words[at].substring(1));
				command.getExecutor().onCommand(at == 0 ? server : player, command, words[at].substring(1), Arrays.copyOfRange(words, at + 1, words.length));
			}
			}
		}
	}

}
