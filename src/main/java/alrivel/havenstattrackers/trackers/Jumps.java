/*
 * Counts jumps, through the JUMP statistic increment, on the player's boots.
 */
package alrivel.havenstattrackers.trackers;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerStatisticIncrementEvent;

import alrivel.havenstattrackers.ApplicationHandler;

/**
 * A jump: +1 on the boots.
 */
public class Jumps implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onStatisticIncrement(PlayerStatisticIncrementEvent event) {
		Player player = event.getPlayer();
		// Every other statistic is ignored; no boots gives null, which Add ignores.
		if (event.getStatistic() == Statistic.JUMP) {
			ApplicationHandler.Add(player.getInventory().getBoots(), "jumps", 1, player.getWorld());
		}
	}
}
