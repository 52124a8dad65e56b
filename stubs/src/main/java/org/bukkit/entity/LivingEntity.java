// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.World;

public class LivingEntity extends Entity {
	private Player killer;
	private boolean gliding;

	public LivingEntity(World world) {
		super(world);
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public boolean isGliding() {
		return gliding;
	}

	public void setGliding(boolean gliding) {
		this.gliding = gliding;
	}
}
