// Stand-in for the server API.
package org.bukkit.persistence;

/**
 * An interface in Bukkit, with many more types.
 */
public final class PersistentDataType<P, C> {
	public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);
	public static final PersistentDataType<Double, Double> DOUBLE = new PersistentDataType<>(Double.class);

	private final Class<C> complexType;

	private PersistentDataType(Class<C> complexType) {
		this.complexType = complexType;
	}

	public Class<C> getComplexType() {
		return complexType;
	}
}
