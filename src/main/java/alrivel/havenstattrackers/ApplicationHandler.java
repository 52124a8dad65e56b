/*
 * Turns a tracker item into a counter on another item and keeps that counter up to date. A click
 * that drops a tracker from the cursor onto a fitting item tags it with a zero count, adds spacer
 * lines and the formatted lore line, and uses up one tracker. The listeners in the trackers
 * package then call Add, which raises the stored double and finds the lore line again by the
 * format's text before %value%. That search only works while the format still starts the same way
 * it did when the tracker was applied. Line and Format serve both paths and read the config on
 * every call.
 */
package alrivel.havenstattrackers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import alrivel.valorlessutils.nbt.NBT;

/**
 * Applies the tracker on the cursor to the clicked item. The item keeps its count as an NBT double
 * named by the tracker key, and in a lore line.
 */
public class ApplicationHandler implements Listener {

	/**
	 * Material name endings each tracker applies to, as its default lore names them.
	 */
	static Map<String, List<String>> kinds = Map.ofEntries(
			Map.entry("players-killed", List.of("SWORD", "AXE")),
			Map.entry("mobs-slain", List.of("SWORD", "AXE")),
			Map.entry("blocks-broken", List.of("PICKAXE", "AXE", "SHOVEL")),
			Map.entry("harvested", List.of("HOE")),
			Map.entry("fly-time", List.of("ELYTRA")),
			Map.entry("fly-distance", List.of("ELYTRA")),
			Map.entry("damage-taken", List.of("CHESTPLATE")),
			Map.entry("damage-dealt", List.of("SWORD", "AXE", "PICKAXE", "SHOVEL", "HOE")),
			Map.entry("fish-caught", List.of("FISHING_ROD")),
			Map.entry("jumps", List.of("BOOTS")),
			Map.entry("arrows-shot", List.of("BOW")));

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		ItemStack cursor = event.getCursor();
		ItemStack item = event.getCurrentItem();
		// The target must not carry a tracker tag itself, so one tracker can't be dropped onto
		// another; an empty cursor or slot also leaves here.
		if (cursor == null || item == null || item.getType() == Material.AIR || !NBT.Has(cursor, "tracker") || NBT.Has(item, "tracker")) {
			return;
		}
		Player player = (Player) event.getWhoClicked();
		String key = NBT.GetString(cursor, "tracker");
		// A disabled tracker only answers with a message and leaves the click and both items as
		// they were.
		if (!Main.config.GetBool("trackers." + key + ".enabled")) {
			player.sendMessage(Lang.Get("tracker-disabled"));
			return;
		}
		// An item already counting this key keeps its count, since tagging it again would reset it
		// to zero; the click stays uncancelled and behaves as usual.
		if (NBT.Has(item, key) || !Applies(key, item.getType())) {
			return;
		}
		// Cancelling stops the game's own swap or placement of the cursor stack once the item has
		// been changed.
		event.setCancelled(true);
		NBT.SetDouble(item, key, 0);
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
		// Puts lore-spaces blank lines under any existing lore and before the tracker line; a
		// value of 0 or less adds none.
		for (int i = 0; i < Main.config.GetInt("lore-spaces"); i++) {
			lore.add("");
		}
		lore.add(Line(key, 0));
		meta.setLore(lore);
		item.setItemMeta(meta);
		// Uses up one tracker, so a stack of 2 on the cursor becomes 1.
		cursor.setAmount(cursor.getAmount() - 1);
		//Effects
		player.playSound(player.getLocation(), Sound.valueOf(Main.config.GetString("apply-sound")),
				Float.parseFloat(Main.config.GetString("apply-volume")), Float.parseFloat(Main.config.GetString("apply-pitch")));
		// Sound, volume, pitch and particle are read from the config on each apply; the names must
		// be Sound and Particle constant names and the numbers must parse as floats. Ten particles
		// appear at the player.
		player.getWorld().spawnParticle(Particle.valueOf(Main.config.GetString("apply-particles")), player.getLocation(), 10);
		player.sendMessage(Lang.Parse(Main.config.GetString("trackers." + key + ".applied-message")));
	}

	/**
	 * True when the material name equals one of the key's kinds or ends with "_" plus one of them,
	 * otherwise when trackers.<key>.applies names it exactly. The underscore keeps AXE from
	 * matching DIAMOND_PICKAXE, which still fits blocks-broken through PICKAXE. A key missing from
	 * kinds relies on the list alone.
	 */
	static boolean Applies(String key, Material material) {
		String name = material.name();
		for (String kind : kinds.getOrDefault(key, List.of())) {
			if (name.equals(kind) || name.endsWith("_" + kind)) {
				return true;
			}
		}
		return Main.config.GetStringList("trackers." + key + ".applies").contains(name);
	}

	/**
	 * The tracker's format with %value% filled in; fly-time as hours, minutes and seconds.
	 */
	static String Line(String key, double value) {
		String text;
		if (key.equals("fly-time")) {
			// Only whole seconds are shown, and minutes wrap at 60: 3725.9 gives 1h 2m 5s.
			long seconds = (long) value;
			text = (seconds / 3600) + "h " + (seconds / 60 % 60) + "m " + (seconds % 60) + "s";
		} else {
			// Rounds to one decimal and drops a trailing .0, so 2.46 gives 2.5 and 3.04 gives 3.
			double rounded = Math.round(value * 10) / 10.0;
			text = rounded == Math.floor(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
		}
		return Format(key).replace("%value%", text);
	}

	private static String Format(String key) {
		return Lang.Parse(Main.config.GetString("trackers." + key + ".format"));
	}

	/**
	 * What every tracker counts through: adds to the item's value and rewrites its lore line.
	 */
	public static void Add(ItemStack item, String key, double amount, World world) {
		// Nothing counts for an empty slot, an item never tagged with this key, a disabled
		// tracker, or a world named in blacklist; the stored count stays as it was.
		if (item == null || !NBT.Has(item, key) || !Main.config.GetBool("trackers." + key + ".enabled")
				|| Main.config.GetStringList("blacklist").contains(world.getName())) {
			return;
		}
		double value = NBT.GetDouble(item, key) + amount;
		NBT.SetDouble(item, key, value);
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
		String format = Format(key);
		// The fixed text before %value% marks the tracker's line: a format of "Kills: %value%"
		// looks for lines starting "Kills: ". A format without %value% is used whole.
		String start = format.contains("%value%") ? format.substring(0, format.indexOf("%value%")) : format;
		for (int i = 0; i < lore.size(); i++) {
			// Only the first matching line is rewritten; if none matches, the NBT value still
			// rises but the lore keeps its old text.
			if (lore.get(i).startsWith(start)) {
				lore.set(i, Line(key, value));
				break;
			}
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
	}
}
