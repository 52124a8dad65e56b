/*
 * Shared setup for the plug-in tests: each test loads the plug-in into its own temporary folder
 * with one player online. Helpers rewrite config values, fire events and hand out tracker copies.
 */
package alrivel.havenstattrackers;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import alrivel.valorlessutils.nbt.NBT;
import standin.Host;

/** The plug-in started through the example host on a new data folder, with Steve online. */
abstract class PluginTest {

	@TempDir
	File root;
	Main plugin;
	Player steve;

	@BeforeEach
	void start() throws Exception {
		// Loading on an empty folder writes the default files, so every test starts from defaults.
		plugin = (Main) Host.load(root);
		steve = join("Steve");
	}

	/** Writes one value into config.yml and runs /hst reload. */
	void reload(String path, Object value) throws IOException {
		// Edits the file on disk because the reload command reads the config from there.
		File file = new File(root, "plugins/HavenStatTrackers/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(path, value);
		config.save(file);
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "hst reload");
	}

	static Player join(String name) {
		Player player = new Player(name, Host.WORLD);
		Bukkit.join(player);
		return player;
	}

	/**
	 * Returns the event so a test can read whether it was cancelled or what result it holds.
	 */
	static <T extends Event> T fire(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	static ItemStack tracker(String key) {
		// A clone of the template with this tracker key; a key with no template throws.
		return Main.trackers.stream().filter(item -> key.equals(NBT.GetString(item, "tracker"))).findFirst().orElseThrow().clone();
	}

	/**
	 * Clicks the tracker onto a new item of the material; the item is returned whether or not it
	 * took the tracker.
	 */
	static ItemStack applied(Player player, Material material, String key) {
		ItemStack item = new ItemStack(material);
		fire(new InventoryClickEvent(player, item, tracker(key)));
		return item;
	}
}
