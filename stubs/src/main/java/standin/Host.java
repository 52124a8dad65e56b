// Example host, a stand-in for the server: it starts the plug-in, joins players and runs console commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Host {
	public static final World WORLD = new World("world");

	/** Usage: Host [player ...]; each line of standard input is a console command. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
		JavaPlugin plugin = load(new File("."));
		for (String name : args) {
			Bukkit.join(new Player(name, WORLD));
		}
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (!line.isBlank()) {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
			}
		}
		plugin.setEnabled(false);
	}

	/** The server's part: plugin.yml, the data folder under root, the commands, onLoad and onEnable. */
	public static JavaPlugin load(File root) throws ReflectiveOperationException {
		Bukkit.reset();
		PluginDescriptionFile description = new PluginDescriptionFile(Host.class.getResourceAsStream("/plugin.yml"));
		// The server loads each plug-in through its own class loader; here the main class comes
		// from the host's class path.
		JavaPlugin plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(root, "plugins/" + description.getName()));
		description.getCommands().keySet().forEach(name -> Bukkit.addCommand(new PluginCommand(name)));
		plugin.onLoad();
		plugin.setEnabled(true);
		return plugin;
	}
}
