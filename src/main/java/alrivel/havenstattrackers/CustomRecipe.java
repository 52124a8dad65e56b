/*
 * Registers one shaped crafting recipe per enabled tracker and narrows it when the grid is filled.
 * PrepareRecipes builds each recipe from the config's shape rows and ingredient materials.
 * onPrepareItemCraft then checks every filled slot against the ingredients' optional name and
 * custom-model-data, and clears the result when a slot fits none. Both read the same
 * trackers.<key>.crafting.ingredients section.
 */
package alrivel.havenstattrackers;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

import alrivel.valorlessutils.nbt.NBT;

/**
 * A shaped recipe for each tracker, from trackers.<key>.crafting.
 */
public class CustomRecipe implements Listener {

	/**
	 * Removes each tracker's earlier recipe first, so reload can call this again.
	 */
	public static void PrepareRecipes() {
		for (ItemStack tracker : Main.trackers) {
			String key = NBT.GetString(tracker, "tracker");
			// The key is this plug-in's namespace plus the tracker key, so each tracker has one
			// recipe and the same key is found again on reload.
			NamespacedKey recipeKey = new NamespacedKey(Main.plugin, key);
			// Removal comes before the enabled checks, so disabling a tracker or its crafting
			// drops a recipe that is already registered.
			Bukkit.removeRecipe(recipeKey);
			if (!Main.config.GetBool("trackers." + key + ".enabled") || !Main.config.GetBool("trackers." + key + ".crafting.enabled")) {
				continue;
			}
			ShapedRecipe recipe = new ShapedRecipe(recipeKey, tracker);
			// Each list entry is one grid row, for example CCC, CIC, CCC.
			recipe.shape(Main.config.GetStringList("trackers." + key + ".crafting.recipe").toArray(new String[0]));
			ConfigurationSection ingredients = Main.config.GetConfigurationSection("trackers." + key + ".crafting.ingredients");
			//A letter with no ingredient stays an empty slot
			for (String letter : ingredients.getKeys(false)) {
				// Only the first character of each ingredient key serves as the shape letter.
				recipe.setIngredient(letter.charAt(0), Material.getMaterial(ingredients.getString(letter + ".material")));
			}
			Bukkit.addRecipe(recipe);
		}
	}

	/**
	 * The shaped recipe matches on material alone; this handler adds the name and
	 * custom-model-data rules for tracker results.
	 */
	@EventHandler
	public void onPrepareItemCraft(PrepareItemCraftEvent event) {
		Recipe recipe = event.getRecipe();
		if (recipe == null || !NBT.Has(recipe.getResult(), "tracker")) {
			return;
		}
		String key = NBT.GetString(recipe.getResult(), "tracker");
		ConfigurationSection ingredients = Main.config.GetConfigurationSection("trackers." + key + ".crafting.ingredients");
		// Each filled slot must fit at least one ingredient; the first slot that fits none clears
		// the result and ends the check.
		for (ItemStack item : event.getInventory().getMatrix()) {
			if (item == null || item.getType() == Material.AIR) {
				continue;
			}
			boolean accepted = false;
			for (String letter : ingredients.getKeys(false)) {
				ConfigurationSection ingredient = ingredients.getConfigurationSection(letter);
				// Or-ed over all letters, so a slot passes when any ingredient's material and meta
				// rules fit it.
				accepted |= item.getType() == Material.getMaterial(ingredient.getString("material")) && Matches(item.getItemMeta(), ingredient);
			}
			if (!accepted) {
				event.getInventory().setResult(null);
				return;
			}
		}
	}

	/**
	 * An ingredient's name and custom-model-data, where set, must be on the item.
	 */
	private static boolean Matches(ItemMeta meta, ConfigurationSection ingredient) {
		String name = ingredient.getString("name");
		// getInt gives 0 when custom-model-data is unset, and 0 means no requirement.
		int cmd = ingredient.getInt("custom-model-data");
		// The configured name is compared after & codes become § codes, so &bRune must match a
		// display name of §bRune; an unset or empty name allows any.
		boolean named = name == null || name.isEmpty() || Lang.Parse(name).equals(meta.getDisplayName());
		return named && (cmd == 0 || meta.hasCustomModelData() && meta.getCustomModelData() == cmd);
	}
}
