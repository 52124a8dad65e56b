// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends EntityEvent implements Cancellable {
	private final ItemStack bow;

	/**
	 * Bukkit's constructor also takes projectile and force.
	 */
	public EntityShootBowEvent(LivingEntity shooter, ItemStack bow) {
		super(shooter);
		this.bow = bow;
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}

	public ItemStack getBow() {
		return bow;
	}
}
