// Stand-in for the server API.
package org.bukkit;

public enum Sound {
	/**
	 * One constant only, while Bukkit's enum has many.
	 */
	ENTITY_PLAYER_LEVELUP
}
