/*
 * Translates &-prefixed color codes in a string into Minecraft's section-sign form.
 */
package im.giuseppeimpesi.it.Utils;

import org.bukkit.ChatColor;

public class ColorFormatter {
	
	public String cc(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

}
