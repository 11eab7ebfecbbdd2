// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements Entity, CommandSender, OfflinePlayer {
	private final String name;
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);

	public Player(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	/**
	 * Derived from the name here, so equal names give equal ids; Bukkit uses the account's id.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
	public void sendMessage(String message) {
		System.out.println(name + " gets message: " + message);
	}
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		System.out.println(name + " gets title: " + title + " | " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
	}
	public Location getLocation() {
		return location;
	}
	public World getWorld() {
		return location.getWorld();
	}
	public boolean teleport(Location location) {
		this.location = location;
		System.out.println(name + " is at " + location);
		return true;
	}
}
