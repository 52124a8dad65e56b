// Replacement for the outside library alrivel.valorlessutils.
package alrivel.valorlessutils.config;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import alrivel.valorlessutils.AlrivelUtils;

/** One YAML file of the plug-in's data folder; config.yml is the plug-in's own getConfig(). */
public class Config {
	private final JavaPlugin plugin;
	private final String file;
	private final Map<String, Object> validation = new LinkedHashMap<>();
	private FileConfiguration config;

	public Config(JavaPlugin plugin, String file) {
		this.plugin = plugin;
		this.file = file;
		config = Load();
	}

	private FileConfiguration Load() {
		return file.equals("config.yml") ? plugin.getConfig() : YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), file));
	}

	public void Reload() {
		if (file.equals("config.yml")) {
			plugin.reloadConfig();
		}
		config = Load();
	}

	public void AddValidationEntry(String path, Object defaultValue) {
		validation.put(path, defaultValue);
	}

	/** Sets each recorded path that is missing to its default, keeps the rest, and saves. */
	public void Validate() {
		validation.forEach((path, value) -> {
			if (!config.isSet(path)) {
				config.set(path, value);
			}
		});
		try {
			config.save(new File(plugin.getDataFolder(), file));
		} catch (IOException e) {
			AlrivelUtils.Log.Error(plugin, "Could not save " + file + ": " + e.getMessage());
		}
	}

	public boolean GetBool(String path) {
		return config.getBoolean(path);
	}

	public String GetString(String path) {
		return config.getString(path);
	}

	public int GetInt(String path) {
		return config.getInt(path);
	}

	public List<String> GetStringList(String path) {
		return config.getStringList(path);
	}

	public ConfigurationSection GetConfigurationSection(String path) {
		return config.getConfigurationSection(path);
	}
}
