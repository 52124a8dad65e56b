// Stand-in for the server API.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	String header;

	public YamlConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	/**
	 * The value is ignored here.
	 */
	public YamlConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
