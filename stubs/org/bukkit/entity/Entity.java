// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

/**
 * Declares only these three of Bukkit's many Entity methods.
 */
public interface Entity {
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
}
