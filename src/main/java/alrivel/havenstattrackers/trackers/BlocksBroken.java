/*
 * Counts every block a player breaks on whatever is in the main hand.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * A block broken: +1 on the main-hand item.
 */
public class BlocksBroken implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		// Any block counts; an item without the blocks-broken tag is left alone by Add.
		ApplicationHandler.Add(player.getInventory().getItemInMainHand(), "blocks-broken", 1, player.getWorld());
	}
}
