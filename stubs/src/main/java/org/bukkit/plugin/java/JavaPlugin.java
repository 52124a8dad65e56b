// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;
	private boolean enabled;

	/** The stand-in's own: what the server hands a plug-in before onLoad. */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(description.getName());
	}

	/** The stand-in's own, as the server does: enabling calls onEnable, disabling onDisable. */
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			logger.info((enabled ? "Enabling " : "Disabling ") + description.getName() + " v" + description.getVersion());
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getName() {
		return description.getName();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Bukkit also sets the plug-in's bundled config.yml as defaults; this stub reads only the
		// copy in the data folder.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public PluginCommand getCommand(String name) {
		// Bukkit returns null when the command belongs to another plug-in; here ownership is not
		// checked.
		return Bukkit.getPluginCommand(name);
	}
}
