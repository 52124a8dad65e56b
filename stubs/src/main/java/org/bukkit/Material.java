// Stand-in for the server API.
package org.bukkit;

public enum Material {
	/**
	 * Far fewer constants than Bukkit's.
	 */
	AIR, COMPASS, STICK, DIAMOND_SWORD, DIAMOND_PICKAXE, DIAMOND_HOE, DIAMOND_CHESTPLATE, DIAMOND_BOOTS, ELYTRA, BOW, FISHING_ROD;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException | NullPointerException e) {
			return null;
		}
	}
}
