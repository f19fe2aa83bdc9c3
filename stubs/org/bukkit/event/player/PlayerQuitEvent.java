// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent {

	private Player player;
	private String message;

	/**
	 * Starts with a null message; Bukkit's constructor takes one.
	 */
	public PlayerQuitEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
	public String getQuitMessage() { return message; }
	public void setQuitMessage(String message) { this.message = message; }

}
