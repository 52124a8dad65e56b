/*
 * Counts fully grown crops a player breaks, on the main-hand item.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.block.data.Ageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * A fully grown crop broken: +1 on the main-hand item. Its key is "harvested".
 */
public class CropsHarvested implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		// Only Ageable block data at its maximum age counts: age 3 of 7 is skipped and 7 of 7 adds
		// one. The same break also reaches BlocksBroken.
		if (event.getBlock().getBlockData() instanceof Ageable crop && crop.getAge() == crop.getMaximumAge()) {
			ApplicationHandler.Add(player.getInventory().getItemInMainHand(), "harvested", 1, player.getWorld());
		}
	}
}
