/*
 * Starts the plug-in on an empty folder and on a folder holding a partial user config. Missing
 * defaults must be filled in without overwriting what the user wrote. The language file and the
 * statistics config written on start are checked too.
 */
package alrivel.havenstattrackers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class StartTest {

	static YamlConfiguration read(File root, String path) {
		// Paths are relative to the plugins folder under the given root.
		return YamlConfiguration.loadConfiguration(new File(root, "plugins/" + path));
	}

	@Test
	void startAddsEveryDefaultAndKeepsWhatTheUserWrote(@TempDir File fresh, @TempDir File changed) throws Exception {
		Host.load(fresh);
		File config = new File(changed, "plugins/HavenStatTrackers/config.yml");
		config.getParentFile().mkdirs();
		// A config holding one changed value and nothing else.
		Files.writeString(config.toPath(), "trackers:\n  jumps:\n    displayname: '&bMy Jumps'\n");
		Host.load(changed);

		YamlConfiguration kept = read(changed, "HavenStatTrackers/config.yml");
		// The same full key set as a fresh start means every missing default was added.
		assertEquals(read(fresh, "HavenStatTrackers/config.yml").getKeys(true), kept.getKeys(true));
		// The user's raw & text is kept in the file, while the built tracker shows it with §
		// codes.
		assertEquals("&bMy Jumps", kept.getString("trackers.jumps.displayname"));
		assertEquals("§bMy Jumps", PluginTest.tracker("jumps").getItemMeta().getDisplayName());
		assertEquals("&cSorry, this tracker is disabled.", read(changed, "HavenStatTrackers/lang.yml").getString("tracker-disabled"));
		assertTrue(read(changed, "HavenStatTrackers/lang.yml").isSet("no-permission"));
		// Loading also writes a statistics config with a server id.
		assertTrue(read(changed, "bStats/config.yml").isSet("serverUuid"));
	}
}
