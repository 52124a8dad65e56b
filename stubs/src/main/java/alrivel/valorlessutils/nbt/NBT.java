// Replacement for the outside library alrivel.valorlessutils.
package alrivel.valorlessutils.nbt;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class NBT {
	private static NamespacedKey Key(String key) {
		return new NamespacedKey("valorlessutils", key);
	}

	private static <T> void Set(ItemStack item, String key, PersistentDataType<T, T> type, T value) {
		ItemMeta meta = item.getItemMeta();
		meta.getPersistentDataContainer().set(Key(key), type, value);
		item.setItemMeta(meta);
	}

	private static <T> T Get(ItemStack item, String key, PersistentDataType<T, T> type) {
		ItemMeta meta = item.getItemMeta();
		return meta == null ? null : meta.getPersistentDataContainer().get(Key(key), type);
	}

	public static void SetString(ItemStack item, String key, String value) {
		Set(item, key, PersistentDataType.STRING, value);
	}

	public static String GetString(ItemStack item, String key) {
		return Get(item, key, PersistentDataType.STRING);
	}

	public static void SetDouble(ItemStack item, String key, double value) {
		Set(item, key, PersistentDataType.DOUBLE, value);
	}

	public static double GetDouble(ItemStack item, String key) {
		Double value = Get(item, key, PersistentDataType.DOUBLE);
		return value == null ? 0 : value;
	}

	public static boolean Has(ItemStack item, String key) {
		ItemMeta meta = item.getItemMeta();
		return meta != null && meta.getPersistentDataContainer().has(Key(key));
	}
}
