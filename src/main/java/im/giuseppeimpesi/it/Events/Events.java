/*
 * Rewrites join and quit broadcasts from the plugin config. Join handling splits on whether the
 * player has played before and picks the First_Join_Event or Normal_Join_Event section. Each
 * section can disable the message, strike a harmless lightning effect, and play a sound to the
 * joiner; for returning players only, it can also clear the inventory. Players with bjm.silence
 * get no broadcast and no lightning but still hear the sound.
 */
package im.giuseppeimpesi.it.Events;

import im.giuseppeimpesi.it.BetterJoinMessage;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {

	private BetterJoinMessage plugin;
	public Events(BetterJoinMessage pl) { 
		this.plugin = pl;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();

		if (!player.hasPlayedBefore()) {
			if (plugin.getConfig().getBoolean("First_Join_Event.message_enabled")) {
				if (player.hasPermission("bjm.silence")) {
					// A null join message suppresses the broadcast entirely.
					event.setJoinMessage(null);
					
					soundOnFirstJoin(player);
				} else {
					// Example: the message "&e%player% joined" for a player named Steve becomes
					// "§eSteve joined".
					event.setJoinMessage(plugin.getConfig().getString("First_Join_Event.message").replace("%player%", player.getName()).replace('&', '§'));

					if (plugin.getConfig().getBoolean("First_Join_Event.strike_lightning")) {
						Location location = player.getLocation();
						World w = player.getWorld();
						// strikeLightningEffect shows the bolt without causing damage or fire.
						w.strikeLightningEffect(location);
					}

					soundOnFirstJoin(player);
				}
			} else {
				// With messages disabled, the join is silent and neither the sound nor the
				// lightning runs.
				event.setJoinMessage(null);
			}
		} else {
			if (plugin.getConfig().getBoolean("Normal_Join_Event.message_enabled")) {
				if (player.hasPermission("bjm.silence")) {
					event.setJoinMessage(null);
					
					soundOnJoin(player);
				} else {
					event.setJoinMessage(plugin.getConfig().getString("Normal_Join_Event.message").replace("%player%", player.getName()).replace('&', '§'));

					if (plugin.getConfig().getBoolean("Normal_Join_Event.strike_lightning")) {
						Location location = player.getLocation();
						World w = player.getWorld();
						w.strikeLightningEffect(location);
					}

					soundOnJoin(player);
				}
			} else {
				event.setJoinMessage(null);
			}
			
			// Runs regardless of the message settings and the silence permission.
			if (plugin.getConfig().getBoolean("Normal_Join_Event.clear_inventory")) {
				player.getInventory().clear();
			}
		}


	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();

		if (plugin.getConfig().getBoolean("Quit_Event.message_enabled")) {
			if (player.hasPermission("bjm.silence")) {
				event.setQuitMessage(null);
			} else {
				event.setQuitMessage(plugin.getConfig().getString("Quit_Event.message").replace("%player%", player.getName()).replace('&', '§'));
			}
		} else {
			event.setQuitMessage(null);
		}
	}

	// SOUND EVENTS
	public void soundOnFirstJoin(Player player) {
		if (plugin.getConfig().getBoolean("First_Join_Event.sound.enabled")) {
			// valueOf needs the exact enum constant name; an unknown name throws
			// IllegalArgumentException out of the event handler.
			Sound sound = Sound.valueOf(plugin.getConfig().getString("First_Join_Event.sound.sound"));
			// Volume and pitch are read as integers and then widened to float for playSound.
			int volume = plugin.getConfig().getInt("First_Join_Event.sound.volume");
			int pitch = plugin.getConfig().getInt("First_Join_Event.sound.pitch");
			Location location = player.getLocation();
			player.playSound(location, sound, volume, pitch);
		}
	}

	public void soundOnJoin(Player player) {
		if (plugin.getConfig().getBoolean("Normal_Join_Event.sound.enabled")) {
			Sound sound = Sound.valueOf(plugin.getConfig().getString("Normal_Join_Event.sound.sound"));
			int volume = plugin.getConfig().getInt("Normal_Join_Event.sound.volume");
			int pitch = plugin.getConfig().getInt("Normal_Join_Event.sound.pitch");
			Location location = player.getLocation();
			player.playSound(location, sound, volume, pitch);
		}
	}


}
