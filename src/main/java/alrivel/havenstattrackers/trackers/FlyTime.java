/*
 * Times each glide per player and, when it ends, credits the seconds to the chestplate worn at
 * that moment.
 */
package alrivel.havenstattrackers.trackers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityToggleGlideEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * Seconds from the start of a glide to its end, on the chestplate slot (where an elytra is worn).
 */
public class FlyTime implements Listener {

	/**
	 * Start time in milliseconds per player UUID, held only between a glide's start and its end.
	 */
	private final Map<UUID, Long> started = new HashMap<UUID, Long>();

	@EventHandler(ignoreCancelled = true)
	public void onToggleGlide(EntityToggleGlideEvent event) {
		if (!(event.getEntity() instanceof Player player)) {
			return;
		}
		if (event.isGliding()) {
			started.put(player.getUniqueId(), System.currentTimeMillis());
			return;
		}
		// remove lets each start count once; an end with no recorded start adds nothing.
		Long start = started.remove(player.getUniqueId());
		if (start != null) {
			// Milliseconds become fractional seconds, so 1100 ms adds 1.1, shown as 0h 0m 1s.
			ApplicationHandler.Add(player.getInventory().getChestplate(), "fly-time", (System.currentTimeMillis() - start) / 1000.0, player.getWorld());
		}
	}
}
