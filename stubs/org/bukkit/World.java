// Bukkit API stand-in.
package org.bukkit;

public class World {
	public String getName() {
		// Always "world" in this stub; Bukkit returns the world's own name.
		return "world";
	}
	public void strikeLightningEffect(Location location) {
		System.out.println("lightning at " + location);
	}
}
