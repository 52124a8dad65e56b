/*
 * Counts player kills on the killer's main-hand item, in the killer's world.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * A player killed by a player: +1 on the killer's main-hand item.
 */
public class PlayersKilled implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onPlayerDeath(PlayerDeathEvent event) {
		Player killer = event.getEntity().getKiller();
		// A death with no killing player adds nothing.
		if (killer != null) {
			ApplicationHandler.Add(killer.getInventory().getItemInMainHand(), "players-killed", 1, killer.getWorld());
		}
	}
}
