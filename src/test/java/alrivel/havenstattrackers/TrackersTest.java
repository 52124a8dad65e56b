/*
 * Drives each counting listener with its event and checks the stored count and its lore line.
 * Items get their trackers through real clicks, so applying and counting are tested together.
 * Kill, block, crop, flight, damage, fishing, jump and bow listeners each get a case. The last
 * test checks that cancelled events, a blacklisted world, a disabled tracker and an untracked item
 * add nothing.
 */
package alrivel.havenstattrackers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerStatisticIncrementEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import alrivel.valorlessutils.nbt.NBT;
import standin.Host;

class TrackersTest extends PluginTest {

	static void assertCount(ItemStack item, String key, double value, String line) {
		// The stored double may differ by up to 0.0001; the lore must contain the exact formatted
		// line.
		assertEquals(value, NBT.GetDouble(item, key), 0.0001);
		assertTrue(item.getItemMeta().getLore().contains(line));
	}

	/**
	 * Applies each key in turn, then puts the item in the main hand, where most listeners look.
	 */
	ItemStack hold(Material material, String... keys) {
		ItemStack item = new ItemStack(material);
		for (String key : keys) {
			fire(new InventoryClickEvent(steve, item, tracker(key)));
		}
		steve.getInventory().setItemInMainHand(item);
		return item;
	}

	/**
	 * A crop block whose maximum age is 7.
	 */
	static Block crop(int age) {
		return new Block(new Ageable() {
			public int getAge() {
				return age;
			}

			public int getMaximumAge() {
				return 7;
			}
		});
	}

	@Test
	void killsCountPlayersAndMobsApart() {
		ItemStack sword = hold(Material.DIAMOND_SWORD, "players-killed", "mobs-slain");
		Player alex = join("Alex");
		alex.setKiller(steve);
		// A player death counts only as a player kill.
		fire(new PlayerDeathEvent(alex));
		assertCount(sword, "players-killed", 1, "§4Players Killed: 1");
		assertCount(sword, "mobs-slain", 0, "§cMobs Slain: 0");

		LivingEntity zombie = new LivingEntity(Host.WORLD);
		zombie.setKiller(steve);
		// A non-player death counts only as a mob kill.
		fire(new EntityDeathEvent(zombie));
		assertCount(sword, "mobs-slain", 1, "§cMobs Slain: 1");
	}

	@Test
	void blocksAndGrownCrops() {
		ItemStack pickaxe = hold(Material.DIAMOND_PICKAXE, "blocks-broken");
		fire(new BlockBreakEvent(new Block(new BlockData() {}), steve));
		assertCount(pickaxe, "blocks-broken", 1, "§aBlocks Broken: 1");

		ItemStack hoe = hold(Material.DIAMOND_HOE, "harvested");
		// Age 3 is not grown and adds nothing; age 7 adds one.
		fire(new BlockBreakEvent(crop(3), steve));
		fire(new BlockBreakEvent(crop(7), steve));
		assertCount(hoe, "harvested", 1, "§eCrops Harvested: 1");
	}

	@Test
	void flyingCountsTimeAndDistanceWhileGliding() throws Exception {
		ItemStack elytra = applied(steve, Material.ELYTRA, "fly-time");
		fire(new InventoryClickEvent(steve, elytra, tracker("fly-distance")));
		// Worn in the chestplate slot, where both flight listeners look.
		steve.getInventory().setChestplate(elytra);
		Location from = new Location(Host.WORLD, 0, 64, 0), to = new Location(Host.WORLD, 3, 68, 0);

		// Not gliding yet, so this move adds nothing.
		fire(new PlayerMoveEvent(steve, from, to));
		fire(new EntityToggleGlideEvent(steve, true));
		// The glide event alone doesn't set gliding, and FlyDistance checks the player's state.
		steve.setGliding(true);
		// 3 across and 4 up make a distance of 5.
		fire(new PlayerMoveEvent(steve, from, to));
		Thread.sleep(1100);
		fire(new EntityToggleGlideEvent(steve, false));

		assertCount(elytra, "fly-distance", 5, "§dDistance Flown: 5");
		// About 1.1 seconds elapsed; Line drops the fraction and shows 1s.
		assertEquals(1.1, NBT.GetDouble(elytra, "fly-time"), 0.5);
		assertTrue(elytra.getItemMeta().getLore().contains("§dTime Flown: 0h 0m 1s"));
	}

	@Test
	void damageCountsTakenAndDealt() {
		ItemStack sword = hold(Material.DIAMOND_SWORD, "damage-dealt");
		Player alex = join("Alex");
		ItemStack chestplate = applied(alex, Material.DIAMOND_CHESTPLATE, "damage-taken");
		alex.getInventory().setChestplate(chestplate);

		// One hit credits both the attacker's sword and the victim's chestplate with 2.5.
		fire(new EntityDamageByEntityEvent(steve, alex, 2.5));
		assertCount(sword, "damage-dealt", 2.5, "§cDamage Dealt: 2.5");
		assertCount(chestplate, "damage-taken", 2.5, "§bDamage Taken: 2.5");
	}

	@Test
	void fishJumpsAndArrows() {
		ItemStack rod = hold(Material.FISHING_ROD, "fish-caught");
		// Casting is not a catch and adds nothing.
		fire(new PlayerFishEvent(steve, PlayerFishEvent.State.FISHING));
		fire(new PlayerFishEvent(steve, PlayerFishEvent.State.CAUGHT_FISH));
		assertCount(rod, "fish-caught", 1, "§9Fish Caught: 1");

		ItemStack boots = applied(steve, Material.DIAMOND_BOOTS, "jumps");
		steve.getInventory().setBoots(boots);
		fire(new PlayerStatisticIncrementEvent(steve, Statistic.JUMP));
		assertCount(boots, "jumps", 1, "§6Jumps: 1");

		ItemStack bow = applied(steve, Material.BOW, "arrows-shot");
		fire(new EntityShootBowEvent(steve, bow));
		assertCount(bow, "arrows-shot", 1, "§9Arrows Fired: 1");
	}

	@Test
	void nothingCountsWhenCancelledBlacklistedDisabledOrUntracked() throws Exception {
		ItemStack bow = applied(steve, Material.BOW, "arrows-shot");
		EntityShootBowEvent cancelled = new EntityShootBowEvent(steve, bow);
		cancelled.setCancelled(true);
		// A cancelled shot is skipped because of ignoreCancelled.
		fire(cancelled);
		// Blacklisting the player's world blocks the next shot.
		reload("blacklist", List.of("world"));
		fire(new EntityShootBowEvent(steve, bow));
		reload("blacklist", List.of());
		reload("trackers.arrows-shot.enabled", false);
		fire(new EntityShootBowEvent(steve, bow));
		// Three shots, none of them counted.
		assertCount(bow, "arrows-shot", 0, "§9Arrows Fired: 0");

		ItemStack plain = new ItemStack(Material.BOW);
		// A bow never given the tracker gains no tag.
		fire(new EntityShootBowEvent(steve, plain));
		assertFalse(NBT.Has(plain, "arrows-shot"));
	}
}
