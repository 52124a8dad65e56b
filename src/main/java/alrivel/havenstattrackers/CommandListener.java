/*
 * Handles the plug-in's command. reload re-reads the config and language files, then rebuilds the
 * tracker items and their recipes; give hands a copy of one tracker to an online player. Both
 * sub-commands need the havenstattrackers.<sub> permission, and anything else prints the usage
 * lines.
 */
package alrivel.havenstattrackers;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import alrivel.valorlessutils.AlrivelUtils;
import alrivel.valorlessutils.nbt.NBT;

/**
 * /hst give <player> <tracker> and /hst reload.
 */
public class CommandListener implements CommandExecutor {
	
	/**
	 * Used only as the source of the reload log line, so it must be set before a reload runs.
	 */
	public static JavaPlugin plugin;

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// With no arguments sub is empty and the usage is printed.
		String sub = args.length == 0 ? "" : args[0].toLowerCase();
		if ((sub.equals("reload") || sub.equals("give")) && !sender.hasPermission("havenstattrackers." + sub)) {
			sender.sendMessage(Lang.Get("no-permission"));
		} else if (sub.equals("reload")) {
			// Order matters: the config is reloaded before UpdateTrackers rebuilds Main.trackers,
			// and PrepareRecipes reads that list, so it runs last.
			Main.config.Reload();
			Lang.lang.Reload();
			Main.UpdateTrackers();
			CustomRecipe.PrepareRecipes();
			AlrivelUtils.Log.Info(plugin, "Reloaded.");
			sender.sendMessage(Lang.Parse("&aHavenStatTrackers reloaded."));
		} else if (sub.equals("give") && args.length >= 3) {
			Give(sender, args[1], args[2]);
		} else {
			sender.sendMessage(Lang.Parse("&cUsage: /" + label + " give <player> <tracker>"));
			sender.sendMessage(Lang.Parse("&cUsage: /" + label + " reload"));
		}
		// Always true, so the server never adds its own usage text to these messages.
		return true;
	}

	/**
	 * Looks up the online player, then the template whose tracker tag equals key; the receiver
	 * gets a clone, so the shared template's lore is never changed.
	 */
	private static void Give(CommandSender sender, String name, String key) {
		Player receiver = Bukkit.getPlayer(name);
		if (receiver == null) {
			sender.sendMessage(Lang.Parse("&cNo player named " + name + " is online."));
			return;
		}
		for (ItemStack tracker : Main.trackers) {
			if (key.equals(NBT.GetString(tracker, "tracker"))) {
				if (!Main.config.GetBool("trackers." + key + ".enabled")) {
					sender.sendMessage(Lang.Get("tracker-disabled"));
					return;
				}
				ItemStack item = tracker.clone();
				//Extra lore naming the receiver
				if (Main.config.GetBool("trackers." + key + ".extra-lore-if-given.enabled")) {
					ItemMeta meta = item.getItemMeta();
					List<String> lore = meta.getLore();
					// Each configured line has %player% replaced by the receiver's name and is
					// added after the tracker's own lore.
					for (String line : Main.config.GetStringList("trackers." + key + ".extra-lore-if-given.lore")) {
						lore.add(Lang.Parse(line.replace("%player%", receiver.getName())));
					}
					meta.setLore(lore);
					item.setItemMeta(meta);
				}
				receiver.getInventory().addItem(item);
				sender.sendMessage(Lang.Parse("&aGave a " + key + " tracker to " + receiver.getName() + "."));
				return;
			}
		}
		// Reached only when no template carries this key.
		sender.sendMessage(Lang.Parse("&cNo tracker named " + key + "."));
	}
}
