/*
 * Fetches the newest version string of a resource on a background task and passes it to a
 * callback. The address is the system property or the default, with resourceId appended. Only the
 * first line of the reply is used.
 */
package alrivel.havenstattrackers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import alrivel.valorlessutils.AlrivelUtils;

/**
 * Asks the update page for the latest version of a resource. The system property
 * havenstattrackers.update-url replaces the page's address; the resource id is appended to it.
 */
public class UpdateChecker {

	private final JavaPlugin plugin;
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getVersion(final Consumer<String> consumer) {
		// Runs off the main thread so a slow reply never stalls the server; the consumer is called
		// on that background thread as well.
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			String url = System.getProperty("havenstattrackers.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId;
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(URI.create(url).toURL().openStream()))) {
				// An empty reply calls nothing; otherwise the line is trimmed of surrounding
				// whitespace.
				String version = reader.readLine();
				if (version != null) {
					consumer.accept(version.trim());
				}
			} catch (IOException exception) {
				// A failed request only logs a warning with the address and the error; the
				// consumer is not called.
				AlrivelUtils.Log.Warning(plugin, "Unable to check for updates at " + url + ": " + exception);
			}
		});
	}
}
