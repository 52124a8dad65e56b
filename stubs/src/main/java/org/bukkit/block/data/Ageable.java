// Stand-in for the server API.
package org.bukkit.block.data;

public interface Ageable extends BlockData {
	int getAge();

	int getMaximumAge();
}
