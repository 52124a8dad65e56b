/*
 * Offers completions for the plug-in's command by argument position; the player and tracker lists
 * only follow "give" as the first argument, in any case.
 */
package alrivel.havenstattrackers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Sub-commands, then online players, then tracker keys, each filtered by what was typed.
 */
public class TabCompletion implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<String> options = new ArrayList<String>();
		if (args.length == 1) {
			options.add("give");
			options.add("reload");
		} else if (args.length == 2 && args[0].equalsIgnoreCase("give")) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				options.add(player.getName());
			}
		} else if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
			// Tracker keys come from the config's trackers section, in its order.
			options.addAll(Main.config.GetConfigurationSection("trackers").getKeys(false));
		}
		// The last argument is the one being typed; matching is a case-insensitive prefix, so "st"
		// keeps a name written with a capital S.
		String typed = args[args.length - 1].toLowerCase();
		options.removeIf(option -> !option.toLowerCase().startsWith(typed));
		return options;
	}
}
