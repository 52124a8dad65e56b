// Stand-in for the server API.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		// Only prints, while Bukkit shows particles.
		System.out.println("[" + name + "] " + count + " " + particle);
	}
}
