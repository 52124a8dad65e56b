/*
 * Checks the crafting recipes built from the default config. Every tracker has the same shape and
 * compass ingredient, disabling crafting removes a recipe, and the extra name rule is enforced
 * when the grid is prepared.
 */
package alrivel.havenstattrackers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import alrivel.valorlessutils.nbt.NBT;

class RecipeTest extends PluginTest {

	ShapedRecipe recipe(String key) {
		// Looked up by the same plug-in key PrepareRecipes used; null once the recipe is removed.
		return (ShapedRecipe) Bukkit.getRecipe(new NamespacedKey(plugin, key));
	}

	ItemStack craft(ItemStack compass) {
		// Eight of the given item around an empty centre fill the CCC, CIC, CCC shape; the result
		// after the prepare event shows whether the check kept it.
		ItemStack[] matrix = new ItemStack[9];
		Arrays.fill(matrix, compass);
		matrix[4] = null;
		return fire(new PrepareItemCraftEvent(new CraftingInventory(matrix, recipe("jumps")))).getInventory().getResult();
	}

	@Test
	void everyTrackerHasItsRecipe() {
		// Eleven templates, each with a registered recipe.
		assertEquals(11, Main.trackers.size());
		for (ItemStack tracker : Main.trackers) {
			ShapedRecipe recipe = recipe(NBT.GetString(tracker, "tracker"));
			assertArrayEquals(new String[] {"CCC", "CIC", "CCC"}, recipe.getShape());
			assertEquals(Material.COMPASS, recipe.getIngredientMap().get('C').getType());
			assertNull(recipe.getIngredientMap().get('I'));
			assertEquals(NBT.GetString(tracker, "tracker"), NBT.GetString(recipe.getResult(), "tracker"));
		}
	}

	@Test
	void reloadRemovesADisabledRecipe() throws Exception {
		reload("trackers.jumps.crafting.enabled", false);
		// Only the disabled tracker's recipe goes; the others stay registered.
		assertNull(recipe("jumps"));
		assertNotNull(recipe("mobs-slain"));
	}

	@Test
	void namedIngredientMustCarryTheName() throws Exception {
		// Requiring a name makes a plain compass fail and one named §bRune pass.
		reload("trackers.jumps.crafting.ingredients.C.name", "&bRune");
		ItemStack named = new ItemStack(Material.COMPASS);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("§bRune");
		named.setItemMeta(meta);
		assertNull(craft(new ItemStack(Material.COMPASS)));
		assertNotNull(craft(named));
	}
}
