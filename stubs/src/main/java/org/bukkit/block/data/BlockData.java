// Stand-in for the server API.
package org.bukkit.block.data;

public interface BlockData {
}
