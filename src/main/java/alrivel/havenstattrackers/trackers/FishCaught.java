/*
 * Counts catches on the fishing player's main-hand item.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * A catch: +1 on the main-hand item.
 */
public class FishCaught implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onPlayerFish(PlayerFishEvent event) {
		Player player = event.getPlayer();
		// Only CAUGHT_FISH counts; casting and the event's other states are ignored.
		if (event.getState() == PlayerFishEvent.State.CAUGHT_FISH) {
			ApplicationHandler.Add(player.getInventory().getItemInMainHand(), "fish-caught", 1, player.getWorld());
		}
	}
}
