// Stand-in for the server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
	private final List<String> messages = new ArrayList<>();
	private boolean op;

	public Player(String name, World world) {
		super(name, world);
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
		messages.add(message);
	}

	/** The stand-in's own: every message this player was sent. */
	public List<String> getMessages() {
		return messages;
	}

	public boolean hasPermission(String permission) {
		// Permission equals op status here, while Bukkit checks attachments and defaults.
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Only prints, and no sound plays.
		System.out.println("[" + getName() + "] hears " + sound + " at volume " + volume + ", pitch " + pitch);
	}
}
