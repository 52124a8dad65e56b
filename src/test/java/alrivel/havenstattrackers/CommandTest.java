/*
 * Runs the command through the server's dispatcher. It covers give from the console, give after a
 * reload, give refused three ways, and tab completion.
 */
package alrivel.havenstattrackers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import alrivel.valorlessutils.nbt.NBT;

class CommandTest extends PluginTest {

	@Test
	void givePutsTheTrackerWithExtraLoreIntoTheInventory() {
		// The console may give, so the tracker lands in the first slot.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "hst give Steve mobs-slain");
		ItemStack item = steve.getInventory().getContents()[0];
		assertEquals("§e§lStat Tracker", item.getItemMeta().getDisplayName());
		List<String> lore = item.getItemMeta().getLore();
		assertEquals("§cMobs Slain", lore.get(0));
		// The extra lore for a given tracker ends the list, with the receiver's name filled in.
		assertEquals("§fSteve was worthy and received a tracker.", lore.get(lore.size() - 1));
		assertEquals("mobs-slain", NBT.GetString(item, "tracker"));
	}

	@Test
	void reloadShowsAChangedValueInTheNextTrackerGiven() throws Exception {
		// After a reload the rebuilt template shows the new display name; the give goes through
		// the same command's trackers label.
		reload("trackers.jumps.displayname", "&bJumper");
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "trackers give Steve jumps");
		assertEquals("§bJumper", steve.getInventory().getContents()[0].getItemMeta().getDisplayName());
	}

	@Test
	void giveRefusesWithoutPermissionAndForDisabledOrUnknownTargets() throws Exception {
		// Without op the player lacks havenstattrackers.give and gets only the permission message.
		Bukkit.dispatchCommand(steve, "hst give Steve jumps");
		assertEquals(List.of("§cSorry, you do not have permission to do this."), steve.getMessages());

		steve.setOp(true);
		reload("trackers.jumps.enabled", false);
		// A disabled tracker, an offline player and an unknown key each add one message, four in
		// all with the first; the disabled message is second.
		Bukkit.dispatchCommand(steve, "hst give Steve jumps");
		Bukkit.dispatchCommand(steve, "hst give Alex mobs-slain");
		Bukkit.dispatchCommand(steve, "hst give Steve nothing");
		assertEquals("§cSorry, this tracker is disabled.", steve.getMessages().get(1));
		assertEquals(4, steve.getMessages().size());
		// Nothing was handed out, so all 41 slots are still empty.
		assertArrayEquals(new ItemStack[41], steve.getInventory().getContents());
	}

	@Test
	void tabCompletesPlayersAndTrackers() {
		// A second player online shows that "st" narrows the list to one name.
		join("Alex");
		PluginCommand command = Bukkit.getPluginCommand("hst");
		assertEquals(List.of("reload"), command.tabComplete(steve, "hst", new String[] {"re"}));
		assertEquals(List.of("Steve"), command.tabComplete(steve, "hst", new String[] {"give", "st"}));
		// Keys starting with f, in the config's order.
		assertEquals(List.of("fly-time", "fly-distance", "fish-caught"), command.tabComplete(steve, "hst", new String[] {"give", "Steve", "f"}));
	}
}
