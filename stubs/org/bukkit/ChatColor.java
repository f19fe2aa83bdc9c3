// Bukkit stand-in.
package org.bukkit;

public class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps the code letter's case, unlike Bukkit, which lowercases it.
		return text.replaceAll("(?i)\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "§");
	}

}
