// Bukkit stand-in.
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

public interface CommandSender {

	String getName();
	boolean hasPermission(String permission);

	/**
	 * Prints to standard output rather than sending chat.
	 */
	default void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }
	default void sendMessage(BaseComponent... components) { sendMessage(BaseComponent.toLegacyText(components)); }

}
