// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();

	public HumanEntity(String name, World world) {
		super(world);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
