// Replacement for the outside library alrivel.valorlessutils.
package alrivel.valorlessutils;

import org.bukkit.plugin.java.JavaPlugin;

public class AlrivelUtils {
	public static class Log {
		/** Logged only while the plug-in's config.yml has debug: true. */
		public static void Debug(JavaPlugin plugin, String message) {
			if (plugin.getConfig().getBoolean("debug")) {
				plugin.getLogger().info("[DEBUG] " + message);
			}
		}

		public static void Info(JavaPlugin plugin, String message) {
			plugin.getLogger().info(message);
		}

		public static void Warning(JavaPlugin plugin, String message) {
			plugin.getLogger().warning(message);
		}

		public static void Error(JavaPlugin plugin, String message) {
			plugin.getLogger().severe(message);
		}
	}
}
