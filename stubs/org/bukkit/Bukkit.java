// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Player getPlayer(String _name) {
		// Exact-name lookup, unlike Bukkit, which also matches name prefixes.
		return server.players.get(_name);
	}
	public static OfflinePlayer getOfflinePlayer(String _name) {
		return new Player(_name);
	}
	public static World getWorld(String _name) {
		return server.world.getName().equals(_name) ? server.world : null;
	}
	public static CommandSender getConsoleSender() {
		return server;
	}
	public static boolean dispatchCommand(CommandSender _sender, String _commandLine) {
		return server.dispatchCommand(_sender, _commandLine);
	}
}
