// Stand-in for the server API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/** Slots as on the server: 0 to 35 storage, the held item in 0, boots in 36, chestplate in 38. */
public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[41];

	public ItemStack[] getContents() {
		return Arrays.copyOf(contents, contents.length);
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Unlike Bukkit, nothing stacks onto like items: each takes the first empty storage
			// slot whole or comes back as left over.
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot >= 0 && slot < 36) {
				contents[slot] = items[i];
			} else {
				left.put(i, items[i]);
			}
		}
		return left;
	}

	private ItemStack get(int slot) {
		return contents[slot] == null ? new ItemStack(Material.AIR) : contents[slot];
	}

	public ItemStack getItemInMainHand() {
		return get(0);
	}

	public void setItemInMainHand(ItemStack item) {
		contents[0] = item;
	}

	public ItemStack getBoots() {
		return get(36);
	}

	public void setBoots(ItemStack item) {
		contents[36] = item;
	}

	public ItemStack getChestplate() {
		return get(38);
	}

	public void setChestplate(ItemStack item) {
		contents[38] = item;
	}
}
