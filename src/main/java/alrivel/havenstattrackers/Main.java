/*
 * Bootstraps the stat-tracker plugin in two stages: onLoad creates the shared config.yml and
 * lang.yml wrappers and hands the plugin to CommandListener, then onEnable declares defaults,
 * registers listeners and commands, builds the tracker items, prepares recipes and optionally
 * checks for a newer release. ConfigValidation adds a default for each global setting and for
 * every setting of eleven tracker kinds, each under its own key below trackers, and calls
 * config.Validate only after all of them are added. UpdateTrackers then turns each key under
 * trackers into a glowing ItemStack tagged with that key and keeps it in the public static
 * trackers list. The static plugin and config fields are set in onLoad, before anything in
 * onEnable reads them.
 */
package alrivel.havenstattrackers;

import java.util.ArrayList;
import java.util.List;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import alrivel.havenstattrackers.trackers.ArrowsShot;
import alrivel.havenstattrackers.trackers.BlocksBroken;
import alrivel.havenstattrackers.trackers.CropsHarvested;
import alrivel.havenstattrackers.trackers.DamageDealt;
import alrivel.havenstattrackers.trackers.DamageTaken;
import alrivel.havenstattrackers.trackers.FishCaught;
import alrivel.havenstattrackers.trackers.FlyDistance;
import alrivel.havenstattrackers.trackers.FlyTime;
import alrivel.havenstattrackers.trackers.Jumps;
import alrivel.havenstattrackers.trackers.MobsSlain;
import alrivel.havenstattrackers.trackers.PlayersKilled;
import alrivel.valorlessutils.AlrivelUtils;
import alrivel.valorlessutils.config.Config;
import alrivel.valorlessutils.nbt.NBT;

/**
 * Bukkit calls onLoad, then onEnable, then onDisable on this class; it implements Listener and
 * registers itself in RegisterListeners alongside the tracker listeners.
 */
public final class Main extends JavaPlugin implements Listener {
	
	//JavaPlugin
	public static JavaPlugin plugin;

	// Configs
	public static Config config;
	
	//Variables
	Boolean uptodate = true;
	/**
	 * Holds the remote version as reduced by VersionNumber; it stays Integer.MAX_VALUE until the
	 * update-check callback stores a result, just as uptodate stays true until that callback sees
	 * a newer release.
	 */
	int newupdate = Integer.MAX_VALUE;
	/**
	 * Three aliases, each wired to its own executor and tab completer in RegisterCommands.
	 */
	public String[] commands = new String[] {"havenstattrackers", "trackers", "hst"};

	/**
	 * Runs before onEnable, so config, Lang.lang and CommandListener.plugin are already set when
	 * onEnable validates and registers anything.
	 */
	public void onLoad() {
		//JavaPlugin
		plugin = this;
		
		// Configs
		config = new Config(this, "config.yml");
		// Set here so it already holds the plugin when RegisterCommands creates CommandListener
		// instances during onEnable.
		CommandListener.plugin = this;
		Lang.lang = new Config(this, "lang.yml");
	}

	/**
	 * Order matters: defaults are declared and validated before UpdateTrackers and
	 * CustomRecipe.PrepareRecipes read the config, and the check-updates flag is read only after
	 * ConfigValidation has run. The update check comes last and only affects logging and the
	 * uptodate and newupdate fields.
	 */
	public void onEnable() {
		// The id is handed to the bStats Metrics constructor, which starts reporting; the Metrics
		// object itself is not kept.
		int pluginId = 18907;
		new Metrics(this, pluginId);
		
		// Debugging
		AlrivelUtils.Log.Debug(plugin, "HavenStatTrackers Debugging Enabled!");
		
		// Configs
		ConfigValidation();

		// The lang.yml defaults are added here, not in ConfigValidation, and both must be in place
		// before Lang.lang.Validate below.
		Lang.lang.AddValidationEntry("no-permission", "&cSorry, you do not have permission to do this.");
		Lang.lang.AddValidationEntry("tracker-disabled", "&cSorry, this tracker is disabled.");
		
		AlrivelUtils.Log.Debug(plugin, "Validating lang.yml");
		Lang.lang.Validate();
		
		// Register Listeners
		RegisterListeners();
		
		// Register Commands
		RegisterCommands();
		
		//Register trackers
		UpdateTrackers();
		
		//Prepare recipes
		CustomRecipe.PrepareRecipes();

		//Updater
		if (config.GetBool("check-updates")) {
			// Reached only when check-updates is true, and that key has a default of true from
			// ConfigValidation.
			AlrivelUtils.Log.Info(plugin, "Checking for updates..");
			// newupdate and uptodate are written only inside this callback, which receives the
			// remote version string.
			new UpdateChecker(this, 110869).getVersion(version -> {
				// Remote "1.10.0" becomes 1010000 and local "1.9.3" 1009003, so 1009003 < 1010000
				// logs the update warning.
				newupdate = VersionNumber(version);
				// The local version from the plugin description is reduced the same way, so both
				// sides compare as plain ints.
				int current = VersionNumber(getDescription().getVersion());
				// An equal or higher local number, such as a local build ahead of the release,
				// falls through to the Up to date branch.
				if (current < newupdate) {
					AlrivelUtils.Log.Warning(plugin, String.format("An update has been found! (v%s, you are on v%s) \n", version, getDescription().getVersion()) +
							"This could be bug fixes or additional features.\n"+
							"Please update HavenBags at https://www.spigotmc.org/resources/110869/");
					// Only ever switched from true to false here; nothing in this class sets it
					// back.
					uptodate = false;
				} else {
					AlrivelUtils.Log.Info(plugin, "Up to date.");
				}
			});
		}
	}

	/**
	 * The first three numbers of a version, three digits each; a suffix such as "-beta" is left out.
	 */
	static int VersionNumber(String version) {
		String[] parts = (version.replaceAll("[^0-9.].*", "") + ".0.0").split("\\.");
		// Each part gets three decimal places, so the order holds only while minor and patch stay
		// below 1000: 1.2.1000 gives 1003000, the same as 1.3.0.
		return Integer.parseInt(parts[0]) * 1000000 + Integer.parseInt(parts[1]) * 1000 + Integer.parseInt(parts[2]);
	}

	/**
	 * Nothing is saved or unregistered here; Bukkit itself drops a disabled plugin's listeners.
	 */
	public void onDisable() {

	}
	
	/**
	 * Each alias in commands gets fresh CommandListener and TabCompletion instances rather than
	 * one shared pair.
	 */
	public void RegisterCommands() {
		for (int i = 0; i < this.commands.length; i++) {
			AlrivelUtils.Log.Debug(plugin, "Registering Command: " + this.commands[i]);
			// getCommand returns null for a name this plugin has not declared as a command, and
			// the chained setExecutor call would then throw.
			this.getCommand(this.commands[i]).setExecutor(new CommandListener());
			this.getCommand(this.commands[i]).setTabCompleter(new TabCompletion());
		}
	}
	
	/**
	 * Filled only by UpdateTrackers, one item per key under trackers in the order getKeys returns
	 * them.
	 */
	public static List<ItemStack> trackers = new ArrayList<ItemStack>(); 
	/**
	 * Called from onEnable after ConfigValidation, so the tracker defaults have been declared and
	 * validated before this reads them.
	 */
	public static void UpdateTrackers() {
		// Clearing first makes a repeated call replace the items instead of adding a second copy
		// of each.
		trackers.clear();
		// getKeys(false) yields only the direct children, the tracker keys such as players-killed,
		// not nested paths like players-killed.crafting.enabled.
		Object[] list = config.GetConfigurationSection("trackers").getKeys(false).toArray();
		for (int i = 0; i < list.length; i++) {
			// Each key is used both to build the config paths below and as the value of the
			// tracker tag on the item.
			Object tracker = list[i];
			// Material.getMaterial returns null for a name that matches no Material, and that null
			// is what reaches new ItemStack below.
			Material material = Material.getMaterial(config.GetString("trackers." + tracker + ".material"));
			String name = config.GetString("trackers." + tracker + ".displayname");
			List<String>lore = config.GetStringList("trackers." + tracker + ".lore");
			// ConfigValidation writes 0 as the default, and 0 is read below as no custom model
			// data.
			int cmd = config.GetInt("trackers." + tracker + ".custom-model-data");
			//Parse all
			for (int j = 0; j < lore.size(); j++) {
				// Each lore line is replaced in place with its Lang.Parse result before the list
				// goes onto the meta.
				lore.set(j, Lang.Parse(lore.get(j)));
			}
			//Apply changes
			ItemStack item = new ItemStack(material);
			ItemMeta meta = item.getItemMeta();
			// The display name goes through Lang.Parse the same way as the lore lines.
			meta.setDisplayName(Lang.Parse(name));
			meta.setLore(lore);
			// Only a non-zero value is applied, so a tracker left at the default 0 gets no custom
			// model data at all.
			if (cmd != 0) {
				meta.setCustomModelData(cmd);
			}
			// Mending at level 255 with the level restriction ignored, hidden by HIDE_ENCHANTS on
			// the next line, gives the item the enchanted glint without listing any enchantment.
			meta.addEnchant(Enchantment.MENDING, 255, true);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			item.setItemMeta(meta);
			// Stores the tracker's config key, for example players-killed, under the tracker tag,
			// so the item records which trackers section it was built from.
			NBT.SetString(item, "tracker", tracker.toString());
			// Every key gets an item here; the enabled flag of a tracker is not read in this loop.
			trackers.add(item);
		}
	}

	/**
	 * Each listener is created once and registered against this plugin, so one instance per
	 * tracker class handles events for the plugin's whole lifetime.
	 */
	private void RegisterListeners() {
		// Registers Main itself, which implements Listener.
		Bukkit.getPluginManager().registerEvents(this, this);
		AlrivelUtils.Log.Debug(plugin, "Registering CustomRecipe");
		Bukkit.getPluginManager().registerEvents(new CustomRecipe(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering ApplicationHandler");
		Bukkit.getPluginManager().registerEvents(new ApplicationHandler(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering BlocksBroken");
		Bukkit.getPluginManager().registerEvents(new BlocksBroken(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering MobsSlain");
		Bukkit.getPluginManager().registerEvents(new MobsSlain(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering CropsHarvested");
		Bukkit.getPluginManager().registerEvents(new CropsHarvested(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering FlyDistance");
		Bukkit.getPluginManager().registerEvents(new FlyDistance(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering FlyTime");
		Bukkit.getPluginManager().registerEvents(new FlyTime(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering DamageTaken");
		Bukkit.getPluginManager().registerEvents(new DamageTaken(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering DamageDealt");
		Bukkit.getPluginManager().registerEvents(new DamageDealt(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering FishCaught");
		Bukkit.getPluginManager().registerEvents(new FishCaught(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering PlayersKilled");
		Bukkit.getPluginManager().registerEvents(new PlayersKilled(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering Jumps");
		Bukkit.getPluginManager().registerEvents(new Jumps(), this);
		AlrivelUtils.Log.Debug(plugin, "Registering ArrowsShot");
		Bukkit.getPluginManager().registerEvents(new ArrowsShot(), this);
	}

	/**
	 * Adds a default for each config path, global ones first and then one block per tracker, and
	 * calls config.Validate only once, after every entry has been added.
	 */
	private void ConfigValidation() {
		//Global
		config.AddValidationEntry("debug", false);
		// check-updates is read in onEnable right after this method returns.
		config.AddValidationEntry("check-updates", true);
		// Double-brace initialisation: each default list is an anonymous ArrayList subclass, and
		// the serialVersionUID silences the warning raised because ArrayList is Serializable.
		config.AddValidationEntry("blacklist", new ArrayList<String>() {
			private static final long serialVersionUID = 1L;
		{
			add("world_name");
			add("world_name_nether");
			add("another_world");
		}});
		
		// Sound, volume, pitch and particle defaults are all stored as strings, volume and pitch
		// included, so readers of these keys must convert them.
		config.AddValidationEntry("apply-sound", "ENTITY_PLAYER_LEVELUP");
		config.AddValidationEntry("apply-volume", "1");
		config.AddValidationEntry("apply-pitch", "1");
		config.AddValidationEntry("apply-particles", "EXPLOSION_NORMAL");
		// lore-spaces is the only global default stored as a number.
		config.AddValidationEntry("lore-spaces", 0);
		//Trackers
		List<String> trackerslist = new ArrayList<String>() {
			private static final long serialVersionUID = 1L;
		{
			add("players-killed");
			add("mobs-slain");
			add("blocks-broken");
			add("harvested");
			add("fly-time");
			add("fly-distance");
			add("damage-taken");
			add("damage-dealt");
			add("fish-caught");
			add("jumps");
			add("arrows-shot");
		}};
		//Create the trackers section if missing
		if (config.GetConfigurationSection("trackers") == null) {
			getConfig().createSection("trackers");
		}
		//PlayersKilled
		{
			// Each tracker block has the same shape: create any missing section, then add defaults
			// for enabled, the item fields, lore, extra lore, applies, messages, format and a
			// crafting recipe.
			if (config.GetConfigurationSection("trackers.players-killed") == null) {
				getConfig().createSection("trackers.players-killed");
			}
			config.AddValidationEntry("trackers.players-killed.enabled", true);
			// displayname, material and custom-model-data are the three item fields UpdateTrackers
			// reads for this tracker, together with lore.
			config.AddValidationEntry("trackers.players-killed.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.players-killed.material", "COMPASS");
			config.AddValidationEntry("trackers.players-killed.custom-model-data", 0);
			// These lore lines pass through Lang.Parse in UpdateTrackers before they reach the
			// item.
			config.AddValidationEntry("trackers.players-killed.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§4Players Killed");
				add("§fAdd a tracker to your weapon,");
				add("§fshowing how many players you''ve murdered.");
				add("§7Applies to: Sword, Axe.");
			}});
			// A separate lore block with its own enabled flag and a %player% placeholder; this
			// class only declares it and reads none of its keys.
			if (config.GetConfigurationSection("trackers.players-killed.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.players-killed.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.players-killed.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.players-killed.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			// applies defaults to an empty list even though the lore above names Sword and Axe.
			config.AddValidationEntry("trackers.players-killed.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.players-killed.applied-message", "§aApplied §ePlayers Killed §asuccessfully.");
			// %value% stays a literal placeholder in the stored format string; nothing in this
			// class replaces it.
			config.AddValidationEntry("trackers.players-killed.format", "§4Players Killed: %value%");
			
			if (config.GetConfigurationSection("trackers.players-killed.crafting") == null) {
				getConfig().createSection("trackers.players-killed.crafting");
			}
			config.AddValidationEntry("trackers.players-killed.crafting.enabled", true);
			// Three rows of three symbols, the shape of a 3x3 crafting grid; C is the only symbol
			// given an ingredient section here.
			config.AddValidationEntry("trackers.players-killed.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.players-killed.crafting.ingredients") == null) {
				getConfig().createSection("trackers.players-killed.crafting.ingredients");
			}
			// The C section is created only if missing, so an existing ingredient definition is
			// kept and only its absent keys get defaults.
			if (config.GetConfigurationSection("trackers.players-killed.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.players-killed.crafting.ingredients.C");
			}
			// Ingredient C defaults to a COMPASS with an empty name and custom model data 0,
			// matching the defaults of the tracker item itself.
			config.AddValidationEntry("trackers.players-killed.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.players-killed.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.players-killed.crafting.ingredients.C.custom-model-data", 0);
		}
		
		//Create the trackers section if missing
		if (config.GetConfigurationSection("trackers") == null) {
			getConfig().createSection("trackers");
		}
		//MobsSlain
		{
			// Same layout as players-killed; only the key, lore, applied message and format text
			// differ.
			if (config.GetConfigurationSection("trackers.mobs-slain") == null) {
				getConfig().createSection("trackers.mobs-slain");
			}
			config.AddValidationEntry("trackers.mobs-slain.enabled", true);
			config.AddValidationEntry("trackers.mobs-slain.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.mobs-slain.material", "COMPASS");
			config.AddValidationEntry("trackers.mobs-slain.custom-model-data", 0);
			config.AddValidationEntry("trackers.mobs-slain.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§cMobs Slain");
				add("§fAdd a tracker to your weapon,");
				add("§fshowing how many mobs you''ve killed.");
				add("§7Applies to: Sword, Axe.");
			}});
			if (config.GetConfigurationSection("trackers.mobs-slain.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.mobs-slain.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.mobs-slain.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.mobs-slain.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			// Like every tracker here, applies starts as an empty list regardless of the tools
			// named in the lore.
			config.AddValidationEntry("trackers.mobs-slain.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.mobs-slain.applied-message", "§aApplied §eMobs Slain §asuccessfully.");
			config.AddValidationEntry("trackers.mobs-slain.format", "§cMobs Slain: %value%");
			
			if (config.GetConfigurationSection("trackers.mobs-slain.crafting") == null) {
				getConfig().createSection("trackers.mobs-slain.crafting");
			}
			config.AddValidationEntry("trackers.mobs-slain.crafting.enabled", true);
			// Same CCC, CIC, CCC grid as the other trackers, so every default recipe has the same
			// shape and differs only in which tracker it belongs to.
			config.AddValidationEntry("trackers.mobs-slain.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.mobs-slain.crafting.ingredients") == null) {
				getConfig().createSection("trackers.mobs-slain.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.mobs-slain.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.mobs-slain.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.mobs-slain.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.mobs-slain.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.mobs-slain.crafting.ingredients.C.custom-model-data", 0);
		}
		//BlocksBroken
		{
			// Key blocks-broken; its lore names Pickaxe, Axe and Shovel, while its crafting
			// defaults match every other tracker.
			if (config.GetConfigurationSection("trackers.blocks-broken") == null) {
				getConfig().createSection("trackers.blocks-broken");
			}
			config.AddValidationEntry("trackers.blocks-broken.enabled", true);
			config.AddValidationEntry("trackers.blocks-broken.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.blocks-broken.material", "COMPASS");
			config.AddValidationEntry("trackers.blocks-broken.custom-model-data", 0);
			config.AddValidationEntry("trackers.blocks-broken.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§aBlocks Broken");
				add("§fAdd a tracker to your tool,");
				add("§fshowing how many blocks you''ve broken.");
				add("§7Applies to: Pickaxe, Axe, Shovel.");
			}});
			if (config.GetConfigurationSection("trackers.blocks-broken.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.blocks-broken.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.blocks-broken.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.blocks-broken.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.blocks-broken.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.blocks-broken.applied-message", "§aApplied §eBlocks Broken §asuccessfully.");
			// The format string is kept separate from the lore, so the first lore line and the
			// stat line can be edited independently.
			config.AddValidationEntry("trackers.blocks-broken.format", "§aBlocks Broken: %value%");
			
			if (config.GetConfigurationSection("trackers.blocks-broken.crafting") == null) {
				getConfig().createSection("trackers.blocks-broken.crafting");
			}
			config.AddValidationEntry("trackers.blocks-broken.crafting.enabled", true);
			config.AddValidationEntry("trackers.blocks-broken.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.blocks-broken.crafting.ingredients") == null) {
				getConfig().createSection("trackers.blocks-broken.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.blocks-broken.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.blocks-broken.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.blocks-broken.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.blocks-broken.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.blocks-broken.crafting.ingredients.C.custom-model-data", 0);
		}
		//CropsHarvested
		{
			// The config key is harvested, not crops-harvested, so harvested is the string
			// UpdateTrackers writes into the tracker tag for this item.
			if (config.GetConfigurationSection("trackers.harvested") == null) {
				getConfig().createSection("trackers.harvested");
			}
			config.AddValidationEntry("trackers.harvested.enabled", true);
			config.AddValidationEntry("trackers.harvested.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.harvested.material", "COMPASS");
			config.AddValidationEntry("trackers.harvested.custom-model-data", 0);
			config.AddValidationEntry("trackers.harvested.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§eCrops Harvested");
				add("§fAdd a tracker to your tool,");
				add("§fshowing how many crops you''ve harvested.");
				add("§7Applies to: Hoe.");
			}});
			if (config.GetConfigurationSection("trackers.harvested.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.harvested.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.harvested.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.harvested.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.harvested.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.harvested.applied-message", "§aApplied §eCrops Harvested §asuccessfully.");
			// Displayed as Crops Harvested in the format and applied message, even though the key
			// is harvested.
			config.AddValidationEntry("trackers.harvested.format", "§eCrops Harvested: %value%");
			
			if (config.GetConfigurationSection("trackers.harvested.crafting") == null) {
				getConfig().createSection("trackers.harvested.crafting");
			}
			config.AddValidationEntry("trackers.harvested.crafting.enabled", true);
			config.AddValidationEntry("trackers.harvested.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.harvested.crafting.ingredients") == null) {
				getConfig().createSection("trackers.harvested.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.harvested.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.harvested.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.harvested.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.harvested.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.harvested.crafting.ingredients.C.custom-model-data", 0);
		}
		//FlyTime
		{
			// fly-time and fly-distance both name Elytra in their lore but keep separate keys,
			// items, messages and recipes.
			if (config.GetConfigurationSection("trackers.fly-time") == null) {
				getConfig().createSection("trackers.fly-time");
			}
			config.AddValidationEntry("trackers.fly-time.enabled", true);
			config.AddValidationEntry("trackers.fly-time.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.fly-time.material", "COMPASS");
			config.AddValidationEntry("trackers.fly-time.custom-model-data", 0);
			config.AddValidationEntry("trackers.fly-time.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§dTime Flown");
				add("§fAdd a tracker to your elytra,");
				add("§7showing the time you''ve flown.");
				add("§7Applies to: Elytra.");
			}});
			if (config.GetConfigurationSection("trackers.fly-time.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.fly-time.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.fly-time.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.fly-time.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.fly-time.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.fly-time.applied-message", "§aApplied §eTime Flown §asuccessfully.");
			// The format has a %value% placeholder like every other tracker; nothing here says in
			// what unit the time is shown.
			config.AddValidationEntry("trackers.fly-time.format", "§dTime Flown: %value%");
			
			if (config.GetConfigurationSection("trackers.fly-time.crafting") == null) {
				getConfig().createSection("trackers.fly-time.crafting");
			}
			config.AddValidationEntry("trackers.fly-time.crafting.enabled", true);
			config.AddValidationEntry("trackers.fly-time.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.fly-time.crafting.ingredients") == null) {
				getConfig().createSection("trackers.fly-time.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.fly-time.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.fly-time.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.fly-time.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.fly-time.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.fly-time.crafting.ingredients.C.custom-model-data", 0);
		}
		//FlyDistance
		{
			// Key fly-distance, the second Elytra tracker; its defaults mirror fly-time apart from
			// the text.
			if (config.GetConfigurationSection("trackers.fly-distance") == null) {
				getConfig().createSection("trackers.fly-distance");
			}
			config.AddValidationEntry("trackers.fly-distance.enabled", true);
			config.AddValidationEntry("trackers.fly-distance.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.fly-distance.material", "COMPASS");
			config.AddValidationEntry("trackers.fly-distance.custom-model-data", 0);
			config.AddValidationEntry("trackers.fly-distance.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§dDistance Flown");
				add("§fAdd a tracker to your elytra,");
				add("§7showing how many blocks you''ve flown.");
				add("§7Applies to: Elytra.");
			}});
			if (config.GetConfigurationSection("trackers.fly-distance.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.fly-distance.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.fly-distance.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.fly-distance.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.fly-distance.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.fly-distance.applied-message", "§aApplied §eDistance Flown §asuccessfully.");
			// Shown as Distance Flown in both the format and the applied message.
			config.AddValidationEntry("trackers.fly-distance.format", "§dDistance Flown: %value%");
			
			if (config.GetConfigurationSection("trackers.fly-distance.crafting") == null) {
				getConfig().createSection("trackers.fly-distance.crafting");
			}
			config.AddValidationEntry("trackers.fly-distance.crafting.enabled", true);
			config.AddValidationEntry("trackers.fly-distance.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.fly-distance.crafting.ingredients") == null) {
				getConfig().createSection("trackers.fly-distance.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.fly-distance.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.fly-distance.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.fly-distance.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.fly-distance.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.fly-distance.crafting.ingredients.C.custom-model-data", 0);
		}
		//DamageTaken
		{
			// Key damage-taken, the only tracker whose lore names a Chestplate.
			if (config.GetConfigurationSection("trackers.damage-taken") == null) {
				getConfig().createSection("trackers.damage-taken");
			}
			config.AddValidationEntry("trackers.damage-taken.enabled", true);
			config.AddValidationEntry("trackers.damage-taken.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.damage-taken.material", "COMPASS");
			config.AddValidationEntry("trackers.damage-taken.custom-model-data", 0);
			config.AddValidationEntry("trackers.damage-taken.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§bDamage Taken");
				add("§fAdd a tracker to your armor,");
				add("§fshowing how much damage you''ve taken.");
				add("§7Applies to: Chestplate.");
			}});
			if (config.GetConfigurationSection("trackers.damage-taken.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.damage-taken.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.damage-taken.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.damage-taken.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.damage-taken.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.damage-taken.applied-message", "§aApplied §eDamage Taken §asuccessfully.");
			// Damage is the one value here that is not a whole count, and the format only offers
			// the %value% placeholder for it.
			config.AddValidationEntry("trackers.damage-taken.format", "§bDamage Taken: %value%");
			
			if (config.GetConfigurationSection("trackers.damage-taken.crafting") == null) {
				getConfig().createSection("trackers.damage-taken.crafting");
			}
			config.AddValidationEntry("trackers.damage-taken.crafting.enabled", true);
			config.AddValidationEntry("trackers.damage-taken.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.damage-taken.crafting.ingredients") == null) {
				getConfig().createSection("trackers.damage-taken.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.damage-taken.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.damage-taken.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.damage-taken.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.damage-taken.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.damage-taken.crafting.ingredients.C.custom-model-data", 0);
		}
		//DamageDealt
		{
			// Key damage-dealt; its lore lists the most item kinds of any tracker, five in all.
			if (config.GetConfigurationSection("trackers.damage-dealt") == null) {
				getConfig().createSection("trackers.damage-dealt");
			}
			config.AddValidationEntry("trackers.damage-dealt.enabled", true);
			config.AddValidationEntry("trackers.damage-dealt.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.damage-dealt.material", "COMPASS");
			config.AddValidationEntry("trackers.damage-dealt.custom-model-data", 0);
			config.AddValidationEntry("trackers.damage-dealt.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§bDamage Dealt");
				add("§fAdd a tracker to your weapon or tool,");
				add("§fshowing how much damage you''ve dealt.");
				add("§7Applies to: Sword, Axe, Pickaxe, Shovel, Hoe.");
			}});
			if (config.GetConfigurationSection("trackers.damage-dealt.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.damage-dealt.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.damage-dealt.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.damage-dealt.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.damage-dealt.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.damage-dealt.applied-message", "§aApplied §eDamage Dealt §asuccessfully.");
			// The format line uses §c while this tracker's lore header above uses §b.
			config.AddValidationEntry("trackers.damage-dealt.format", "§cDamage Dealt: %value%");
			
			if (config.GetConfigurationSection("trackers.damage-dealt.crafting") == null) {
				getConfig().createSection("trackers.damage-dealt.crafting");
			}
			config.AddValidationEntry("trackers.damage-dealt.crafting.enabled", true);
			config.AddValidationEntry("trackers.damage-dealt.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.damage-dealt.crafting.ingredients") == null) {
				getConfig().createSection("trackers.damage-dealt.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.damage-dealt.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.damage-dealt.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.damage-dealt.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.damage-dealt.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.damage-dealt.crafting.ingredients.C.custom-model-data", 0);
		}
		//FishCaught
		{
			// Key fish-caught; the lore counts fish or other items pulled in with the rod.
			if (config.GetConfigurationSection("trackers.fish-caught") == null) {
				getConfig().createSection("trackers.fish-caught");
			}
			config.AddValidationEntry("trackers.fish-caught.enabled", true);
			config.AddValidationEntry("trackers.fish-caught.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.fish-caught.material", "COMPASS");
			config.AddValidationEntry("trackers.fish-caught.custom-model-data", 0);
			config.AddValidationEntry("trackers.fish-caught.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§9Fish Caught");
				add("§fAdd a tracker to your rod,");
				add("§fshowing how many fish or items you''ve caught.");
				add("§7Applies to: Fishing Rod.");
			}});
			if (config.GetConfigurationSection("trackers.fish-caught.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.fish-caught.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.fish-caught.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.fish-caught.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.fish-caught.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.fish-caught.applied-message", "§aApplied §eFish Caught §asuccessfully.");
			// Same %value% format pattern, prefixed with the same §9 colour as the lore header.
			config.AddValidationEntry("trackers.fish-caught.format", "§9Fish Caught: %value%");
			
			if (config.GetConfigurationSection("trackers.fish-caught.crafting") == null) {
				getConfig().createSection("trackers.fish-caught.crafting");
			}
			config.AddValidationEntry("trackers.fish-caught.crafting.enabled", true);
			config.AddValidationEntry("trackers.fish-caught.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.fish-caught.crafting.ingredients") == null) {
				getConfig().createSection("trackers.fish-caught.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.fish-caught.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.fish-caught.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.fish-caught.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.fish-caught.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.fish-caught.crafting.ingredients.C.custom-model-data", 0);
		}
		//Jumps
		{
			// Key jumps, the only tracker whose lore names Boots.
			if (config.GetConfigurationSection("trackers.jumps") == null) {
				getConfig().createSection("trackers.jumps");
			}
			config.AddValidationEntry("trackers.jumps.enabled", true);
			config.AddValidationEntry("trackers.jumps.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.jumps.material", "COMPASS");
			config.AddValidationEntry("trackers.jumps.custom-model-data", 0);
			config.AddValidationEntry("trackers.jumps.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§6Jumps");
				add("§fAdd a tracker to your boots,");
				add("§fshowing how many jumps you''ve done.");
				add("§7Applies to: Boots.");
			}});
			if (config.GetConfigurationSection("trackers.jumps.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.jumps.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.jumps.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.jumps.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.jumps.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.jumps.applied-message", "§aApplied §eJumps §asuccessfully.");
			// The format for jumps is the shortest label in the file, with the same %value%
			// placeholder.
			config.AddValidationEntry("trackers.jumps.format", "§6Jumps: %value%");
			
			if (config.GetConfigurationSection("trackers.jumps.crafting") == null) {
				getConfig().createSection("trackers.jumps.crafting");
			}
			config.AddValidationEntry("trackers.jumps.crafting.enabled", true);
			config.AddValidationEntry("trackers.jumps.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.jumps.crafting.ingredients") == null) {
				getConfig().createSection("trackers.jumps.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.jumps.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.jumps.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.jumps.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.jumps.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.jumps.crafting.ingredients.C.custom-model-data", 0);
		}
		//Arrows shot
		{
			// Key arrows-shot, while every text shown to players calls it Arrows Fired; the key is
			// what goes into the tracker tag.
			if (config.GetConfigurationSection("trackers.arrows-shot") == null) {
				getConfig().createSection("trackers.arrows-shot");
			}
			config.AddValidationEntry("trackers.arrows-shot.enabled", true);
			config.AddValidationEntry("trackers.arrows-shot.displayname", "§e§lStat Tracker");
			config.AddValidationEntry("trackers.arrows-shot.material", "COMPASS");
			config.AddValidationEntry("trackers.arrows-shot.custom-model-data", 0);
			config.AddValidationEntry("trackers.arrows-shot.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§9Arrows Fired");
				add("§fAdd a tracker to your bow,");
				add("§fshowing how many arrows you''ve fired.");
				add("§7Applies to: Bow.");
			}});
			if (config.GetConfigurationSection("trackers.arrows-shot.extra-lore-if-given") == null) {
				getConfig().createSection("trackers.arrows-shot.extra-lore-if-given");
			}
			config.AddValidationEntry("trackers.arrows-shot.extra-lore-if-given.enabled", true);
			config.AddValidationEntry("trackers.arrows-shot.extra-lore-if-given.lore", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("§r");
				add("&f%player% was worthy and received a tracker.");
			}});
			
			config.AddValidationEntry("trackers.arrows-shot.applies", new ArrayList<String>());
			config.AddValidationEntry("trackers.arrows-shot.applied-message", "§aApplied §eArrows Fired §asuccessfully.");
			// Format and applied message both say Arrows Fired, matching the lore rather than the
			// key.
			config.AddValidationEntry("trackers.arrows-shot.format", "§9Arrows Fired: %value%");
					
			if (config.GetConfigurationSection("trackers.arrows-shot.crafting") == null) {
				getConfig().createSection("trackers.arrows-shot.crafting");
			}
			config.AddValidationEntry("trackers.arrows-shot.crafting.enabled", true);
			config.AddValidationEntry("trackers.arrows-shot.crafting.recipe", new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
			{
				add("CCC");
				add("CIC");
				add("CCC");
			}});
			if (config.GetConfigurationSection("trackers.arrows-shot.crafting.ingredients") == null) {
				getConfig().createSection("trackers.arrows-shot.crafting.ingredients");
			}
			if (config.GetConfigurationSection("trackers.arrows-shot.crafting.ingredients.C") == null) {
				getConfig().createSection("trackers.arrows-shot.crafting.ingredients.C");
			}
			config.AddValidationEntry("trackers.arrows-shot.crafting.ingredients.C.material", "COMPASS");
			config.AddValidationEntry("trackers.arrows-shot.crafting.ingredients.C.name", "");
			config.AddValidationEntry("trackers.arrows-shot.crafting.ingredients.C.custom-model-data", 0);
		}
		//Validate
		AlrivelUtils.Log.Debug(plugin, "Validating config.yml");
		// Runs once, after the global keys and all eleven tracker blocks have added their
		// defaults.
		config.Validate();
	}
}
