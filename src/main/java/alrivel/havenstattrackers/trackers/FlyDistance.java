/*
 * Adds the distance of every move a gliding player makes to the chestplate slot.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * Distance moved while gliding, on the chestplate slot (where an elytra is worn).
 */
public class FlyDistance implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		if (player.isGliding()) {
			// Straight-line distance per move, so going from (0,64,0) to (3,68,0) adds 5. Moves
			// made while not gliding add nothing.
			ApplicationHandler.Add(player.getInventory().getChestplate(), "fly-distance", event.getFrom().distance(event.getTo()), player.getWorld());
		}
	}
}
