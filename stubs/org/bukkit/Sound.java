// Bukkit stand-in.
package org.bukkit;

public enum Sound {
	BLOCK_BELL_USE, UI_TOAST_IN
}
