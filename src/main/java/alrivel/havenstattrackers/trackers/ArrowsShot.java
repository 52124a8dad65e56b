/*
 * Counts bow shots by players on the bow that fired.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * A shot from a bow by a player: +1 on that bow.
 */
public class ArrowsShot implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onShootBow(EntityShootBowEvent event) {
		// Shots by other entities are ignored, and cancelled shots never arrive because of
		// ignoreCancelled.
		if (event.getEntity() instanceof Player player) {
			ApplicationHandler.Add(event.getBow(), "arrows-shot", 1, player.getWorld());
		}
	}
}
