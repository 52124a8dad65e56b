// Stand-in for the server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Bukkit {
	private static PluginManager pluginManager = new PluginManager();
	private static final List<Player> players = new ArrayList<>();
	private static final Map<NamespacedKey, Recipe> recipes = new HashMap<>();
	private static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final ConsoleCommandSender console = new ConsoleCommandSender();
	private static int tasks;
	private static final BukkitScheduler scheduler = new BukkitScheduler() {
		// Runs at once on the calling thread, while Bukkit waits for the next tick on the main
		// thread.
		public BukkitTask runTask(Plugin plugin, Runnable task) {
			task.run();
			return task();
		}

		public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
			new Thread(task).start();
			return task();
		}
	};

	private static BukkitTask task() {
		int id = ++tasks;
		return () -> id;
	}

	/** The stand-in's own, as are join and addCommand: forgets an earlier start. */
	public static void reset() {
		pluginManager = new PluginManager();
		players.clear();
		recipes.clear();
		commands.clear();
	}

	public static void join(Player player) {
		players.add(player);
	}

	public static void addCommand(PluginCommand command) {
		commands.put(command.getName(), command);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Player getPlayer(String name) {
		// Matches whole names only, ignoring case, while Bukkit's server also tries name prefixes.
		return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return List.copyOf(players);
	}

	public static boolean addRecipe(Recipe recipe) {
		// Only a ShapedRecipe passes this cast, while Bukkit takes any Recipe.
		return recipes.putIfAbsent(((ShapedRecipe) recipe).getKey(), recipe) == null;
	}

	public static boolean removeRecipe(NamespacedKey key) {
		return recipes.remove(key) != null;
	}

	public static Recipe getRecipe(NamespacedKey key) {
		return recipes.get(key);
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
