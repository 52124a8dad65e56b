/*
 * Counts kills of non-players on the killer's main-hand item.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * A mob (not a player) killed by a player: +1 on the killer's main-hand item.
 */
public class MobsSlain implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onEntityDeath(EntityDeathEvent event) {
		Player killer = event.getEntity().getKiller();
		// getKiller is null unless a player made the kill. Player deaths are excluded because a
		// PlayerDeathEvent also reaches this handler, and PlayersKilled counts those.
		if (killer != null && !(event.getEntity() instanceof Player)) {
			ApplicationHandler.Add(killer.getInventory().getItemInMainHand(), "mobs-slain", 1, killer.getWorld());
		}
	}
}
