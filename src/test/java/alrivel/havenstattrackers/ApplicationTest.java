/*
 * Checks dropping a tracker from the cursor onto items. A fitting sword is tagged once and one
 * tracker is used up. A stick fits only once the applies list names it, and a disabled tracker
 * only sends its message. Each test starts with a fresh mobs-slain tracker on the cursor.
 */
package alrivel.havenstattrackers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import alrivel.valorlessutils.nbt.NBT;

class ApplicationTest extends PluginTest {

	ItemStack cursor;

	@BeforeEach
	void takeTracker() {
		// A clone, so changing its amount leaves the template in Main.trackers untouched.
		cursor = tracker("mobs-slain");
	}

	/**
	 * The click is cancelled exactly when the tracker was applied, so the result tells whether it
	 * applied.
	 */
	boolean click(ItemStack item) {
		return fire(new InventoryClickEvent(steve, item, cursor)).isCancelled();
	}

	@Test
	void appliesATrackerToASwordOnce() {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		// Two on the cursor makes the use of exactly one visible.
		cursor.setAmount(2);
		assertTrue(click(sword));
		assertTrue(NBT.Has(sword, "mobs-slain"));
		assertEquals(0, NBT.GetDouble(sword, "mobs-slain"));
		assertEquals(List.of("§cMobs Slain: 0"), sword.getItemMeta().getLore());
		assertEquals(1, cursor.getAmount());
		assertEquals(List.of("§aApplied §eMobs Slain §asuccessfully."), steve.getMessages());

		// The second click finds the key already on the sword: not cancelled, with lore and cursor
		// unchanged.
		assertFalse(click(sword));
		assertEquals(List.of("§cMobs Slain: 0"), sword.getItemMeta().getLore());
		assertEquals(1, cursor.getAmount());
	}

	@Test
	void appliesOnlyToItsKindsOrWhatAppliesNames() throws Exception {
		ItemStack stick = new ItemStack(Material.STICK);
		// STICK matches none of mobs-slain's kinds, so nothing happens and no lore is created.
		assertFalse(click(stick));
		assertNull(stick.getItemMeta().getLore());
		// Naming STICK in the applies list lets the same click apply.
		reload("trackers.mobs-slain.applies", List.of("STICK"));
		assertTrue(click(stick));
	}

	@Test
	void disabledTrackerOnlyAnswers() throws Exception {
		// With the tracker disabled, the message is the only effect.
		reload("trackers.mobs-slain.enabled", false);
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		assertFalse(click(sword));
		assertFalse(NBT.Has(sword, "mobs-slain"));
		assertEquals(1, cursor.getAmount());
		assertEquals(List.of("§cSorry, this tracker is disabled."), steve.getMessages());
	}
}
