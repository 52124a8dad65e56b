// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerStatisticIncrementEvent extends PlayerEvent implements Cancellable {
	/**
	 * Unlike Bukkit, no previous or new value is kept.
	 */
	private final Statistic statistic;

	public PlayerStatisticIncrementEvent(Player player, Statistic statistic) {
		super(player);
		this.statistic = statistic;
	}

	public Statistic getStatistic() {
		return statistic;
	}
}
