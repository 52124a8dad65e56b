// Stand-in for the server API.
package org.bukkit.inventory;

/**
 * A concrete class here; in Bukkit CraftingInventory is an interface.
 */
public class CraftingInventory {
	private final ItemStack[] matrix;
	private final Recipe recipe;
	private ItemStack result;

	public CraftingInventory(ItemStack[] matrix, Recipe recipe) {
		this.matrix = matrix;
		this.recipe = recipe;
		this.result = recipe == null ? null : recipe.getResult();
	}

	public ItemStack[] getMatrix() {
		return matrix.clone();
	}

	public Recipe getRecipe() {
		return recipe;
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
