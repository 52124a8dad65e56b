// Stand-in for the server API.
package org.bukkit;

public enum Particle {
	/**
	 * One constant only, while Bukkit's enum has many.
	 */
	EXPLOSION_NORMAL
}
