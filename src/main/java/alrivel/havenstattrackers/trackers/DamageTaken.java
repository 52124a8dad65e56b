/*
 * Adds every hit a player takes, from any cause, to their chestplate.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * Final damage a player takes, on the chestplate.
 */
public class DamageTaken implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onEntityDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player player) {
			// An empty chestplate slot gives null, which Add ignores; the final, reduced damage is
			// what counts.
			ApplicationHandler.Add(player.getInventory().getChestplate(), "damage-taken", event.getFinalDamage(), player.getWorld());
		}
	}
}
