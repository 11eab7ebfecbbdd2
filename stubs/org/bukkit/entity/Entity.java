// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;

public interface Entity {
	UUID getUniqueId();
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
}
