/*
 * Adds the damage a player deals directly to the item in their main hand.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * Final damage a player deals, on the main-hand item.
 */
public class DamageDealt implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		if (event.getDamager() instanceof Player player) {
			// Final damage is the value after reductions; fractions are kept and Line shows one
			// decimal.
			ApplicationHandler.Add(player.getInventory().getItemInMainHand(), "damage-dealt", event.getFinalDamage(), player.getWorld());
		}
	}
}
