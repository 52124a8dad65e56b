// Stand-in for the server API.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
	private final Map<NamespacedKey, Object> values = new HashMap<>();

	public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
		// The type argument is ignored here; Bukkit stores the value through it.
		values.put(key, value);
	}

	public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
		return type.getComplexType().cast(values.get(key));
	}

	public boolean has(NamespacedKey key) {
		return values.containsKey(key);
	}

	public PersistentDataContainer copy() {
		PersistentDataContainer copy = new PersistentDataContainer();
		copy.values.putAll(values);
		return copy;
	}
}
