// Stand-in for the server API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final UUID uuid = UUID.randomUUID();
	private final Location location;

	public Entity(World world) {
		// Always at 0, 64, 0, and never moves.
		location = new Location(world, 0, 64, 0);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}
}
