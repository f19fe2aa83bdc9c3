// Bukkit stand-in.
package org.bukkit;

public record World(String name) {

	public String getName() { return name; }
	/**
	 * Only prints the spot; Bukkit's version returns the strike.
	 */
	public void strikeLightningEffect(Location location) { System.out.println("Lightning at " + location); }

}
