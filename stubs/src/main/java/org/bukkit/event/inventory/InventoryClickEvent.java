// Stand-in for the server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity whoClicked;
	private final ItemStack currentItem, cursor;

	/**
	 * Bukkit's constructor takes the view, slot and click type instead.
	 */
	public InventoryClickEvent(HumanEntity whoClicked, ItemStack currentItem, ItemStack cursor) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
		this.cursor = cursor;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public ItemStack getCursor() {
		return cursor;
	}
}
