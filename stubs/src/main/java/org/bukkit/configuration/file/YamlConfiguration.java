// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists()) {
				config.load(file);
			}
		} catch (IOException e) {
			Logger.getLogger("YamlConfiguration").log(Level.SEVERE, "Cannot load " + file, e);
		}
		return config;
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : options.header.replaceAll("(?m)^", "# ") + "\n";
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), header + new Yaml(dumper).dump(toMap()));
	}

	@Override
	public void load(File file) throws IOException {
		// A top level that is not a map ends in ClassCastException here, while Bukkit throws
		// InvalidConfigurationException.
		Map<?, ?> map = new Yaml().load(Files.readString(file.toPath()));
		values.clear();
		if (map != null) {
			map.forEach((key, value) -> set(String.valueOf(key), value));
		}
	}
}
