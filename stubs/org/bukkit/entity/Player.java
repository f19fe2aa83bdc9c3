// Bukkit stand-in.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private String name;
	private Location location;
	private Collection<String> permissions;
	private boolean playedBefore;

	public Player(String name, Location location, Collection<String> permissions, boolean playedBefore) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
		this.playedBefore = playedBefore;
	}

	public String getName() { return name; }
	/**
	 * Only names listed at join count here; Bukkit also applies permission defaults and op status.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public boolean hasPlayedBefore() { return playedBefore; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public Player getInventory() { return this; }
	public void clear() { System.out.println(name + "'s inventory cleared"); }

	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " moved to " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound + " " + volume + " " + pitch);
	}

}
