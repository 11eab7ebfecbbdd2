/*
 * Freezes and unfreezes players by command, keeping a per-player "freezed" flag in VariableManager
 * under the key list ("freezed", player). While the flag is true, move events are cancelled, and a
 * frozen player can be jailed either by a console "jail" command or by a teleport to a spot that
 * /setjail writes into the config. onEnable loads the variables before it registers the listeners,
 * and onDisable saves them. On join, a still-frozen player gets the title again and is jailed
 * again.
 */
package a8028bf3527bf428b9a67ed350616cb0a;

import java.lang.reflect.Array;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginMain extends JavaPlugin implements Listener {
	private static PluginMain instance;
	public void onEnable() {
		saveDefaultConfig();
		VariableManager.loadVariables(this);
		// getInstance() returns null before this assignment.
		instance = this;
		// Registered last, so the move and join handlers only run after the variables are loaded.
		getServer().getPluginManager().registerEvents(this, this);
	}
	public void onDisable() {
		
		VariableManager.saveVariables();
	}
	public static void procedure(String _name, Collection<?> _arguments) throws Exception {
		
	}
	public static Object function(String _name, Collection<?> _arguments) throws Exception {
		
		return null;
	}
	/**
	 * Arrays are copied element by element through reflection, and collections are copied whole;
	 * any other object becomes a one-element list. For example, args {"Steve"} gives a list of
	 * size 1. A null _source throws at getClass().
	 */
	private static List<Object> createList(Object _source) {
		List list = new ArrayList<Object>();
		if (_source.getClass().isArray()) {
			int len = Array.getLength(_source);
			for (int i = 0; i < len; i++) {
				list.add(Array.get(_source, i));
			}
		} else if (_source instanceof Collection<?>) {
			list.addAll((Collection)_source);
		} else {
			list.add(_source);
		}
		return list;
	}
	/**
	 * Turns '&' colour codes into Minecraft colour codes; null stays null. Callers wrap config
	 * values in String.valueOf, so a missing key reaches here as the text "null".
	 */
	private static String color(String _string) {
		return _string != null ? ChatColor.translateAlternateColorCodes('&', _string) : null;
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (command.getName().equalsIgnoreCase("unfreeze")) {
			try {
				// Guards the args[0] reads below, so with no arguments nothing happens.
				if (!UtilMethods.checkEquals(new Integer(createList(args).size()), new Double(0))) {
					VariableManager.setValue(true, new Boolean(false), Arrays.asList("freezed", Bukkit.getOfflinePlayer(args[0])));
					// Title timings are in ticks (50 ms each): 1500 ms of fade-in and fade-out give
					// 30 ticks each, and 8 seconds of stay give 160 ticks.
					Bukkit.getPlayer(args[0]).sendTitle(color(String.valueOf(getInstance().getConfig().get("title-unf"))), color(String.valueOf(getInstance().getConfig().get("linetwo-unf"))), ((int)(Duration.ofMillis(1500).toMillis()/50)),  ((int)Duration.ofSeconds(8).getSeconds() * 20), ((int)(Duration.ofMillis(1500).toMillis()/50)));
				}
			} catch (Exception _ex) {
				// Failures such as an offline target, for which Bukkit.getPlayer returns null, are
				// only printed; the command still returns true.
				_ex.printStackTrace();
			}
		}
		if (command.getName().equalsIgnoreCase("setjail")) {
			try {
				// Casting the sender to Entity throws ClassCastException for the console, and that
				// is caught below. Coordinates are stored as Double and angles as Float, so the
				// freeze path can read them back as Number.
				getInstance().getConfig().set("x", new Double(((Entity)sender).getLocation().getX()));
				getInstance().getConfig().set("y", new Double(((Entity)sender).getLocation().getY()));
				getInstance().getConfig().set("z", new Double(((Entity)sender).getLocation().getZ()));
				getInstance().getConfig().set("world", ((Entity)sender).getWorld().getName());
				getInstance().getConfig().set("yaw", new Float(((Entity)sender).getLocation().getYaw()));
				getInstance().getConfig().set("pitch", new Float(((Entity)sender).getLocation().getPitch()));
				saveConfig();
				// Re-reads the file just saved, so later get() calls see the new jail.
				reloadConfig();
				sender.sendMessage(color("&aUpdated jail!"));
			} catch (Exception _ex) {
				_ex.printStackTrace();
			}
		}
		if (command.getName().equalsIgnoreCase("eaglefreeze")) {
			try {
				// With no arguments, args[0] throws ArrayIndexOutOfBoundsException, which is
				// caught and printed.
				if (UtilMethods.checkEquals(args[0], "reload")) {
					reloadConfig();
					sender.sendMessage(color("&aPlugin reloaded!"));
				}
			} catch (Exception _ex) {
				_ex.printStackTrace();
			}
		}
		if (command.getName().equalsIgnoreCase("freeze")) {
			try {
				Location location = null;
				if (!UtilMethods.checkEquals(new Integer(createList(args).size()), new Double(0))) {
					// strikeLightningEffect only shows the lightning and deals no damage.
					Bukkit.getPlayer(args[0]).getLocation().getWorld().strikeLightningEffect(Bukkit.getPlayer(args[0]).getLocation());
					// Same title timings as unfreeze: 30 ticks fade-in, 160 stay, 30 fade-out.
					Bukkit.getPlayer(args[0]).sendTitle(color(String.valueOf(getInstance().getConfig().get("title"))), color(String.valueOf(getInstance().getConfig().get("linetwo"))), ((int)(Duration.ofMillis(1500).toMillis()/50)),  ((int)Duration.ofSeconds(8).getSeconds() * 20), ((int)(Duration.ofMillis(1500).toMillis()/50)));
					VariableManager.setValue(true, new Boolean(true), Arrays.asList("freezed", Bukkit.getPlayer(args[0])));
					// Jails only when "jail" is exactly Boolean true.
					if (UtilMethods.checkEquals(getInstance().getConfig().get("jail"), new Boolean(true))) {
						if (UtilMethods.checkEquals(getInstance().getConfig().get("essentials-jail"), new Boolean(true))) {
							// For player Steve this runs "jail Steve" as the console.
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "jail "+Bukkit.getPlayer(args[0]).getName());
						} else {
							// Rebuilds the spot saved by /setjail. The world is looked up by name,
							// and yaw and pitch are applied before the teleport.
							location = new Location(Bukkit.getWorld(String.valueOf(getInstance().getConfig().get("world"))), ((Number)getInstance().getConfig().get("x")).doubleValue(), ((Number)getInstance().getConfig().get("y")).doubleValue(), ((Number)getInstance().getConfig().get("z")).doubleValue());
							((Location)location).setYaw(((Number)getInstance().getConfig().get("yaw")).floatValue());
							((Location)location).setPitch(((Number)getInstance().getConfig().get("pitch")).floatValue());
							((Entity)Bukkit.getPlayer(args[0])).teleport((Location)location);
						}
					}
				}
			} catch (Exception _ex) {
				_ex.printStackTrace();
			}
		}
		// Always returns true, so Bukkit never prints the command's usage text.
		return true;
	}
	public static PluginMain getInstance() {
		return instance;
	}
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event) throws Exception {
		
		// Any move event is cancelled for a frozen player, so looking around is blocked as well as
		// walking. The message below is sent once per cancelled event.
		if (UtilMethods.checkEquals(VariableManager.getValue(true, Arrays.asList("freezed", event.getPlayer())), new Boolean(true))) {
			event.setCancelled(true);
			// Going through String.valueOf and then Boolean.valueOf, freeze-message accepts either
			// a boolean true or the text "true" in any case, unlike "jail", which must be Boolean
			// true.
			if (UtilMethods.checkEquals(Boolean.valueOf(String.valueOf(getInstance().getConfig().get("freeze-message"))), new Boolean(true))) {
				event.getPlayer().sendMessage(color(String.valueOf(getInstance().getConfig().get("freeze-message-text"))));
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
		Location location = null;
		// The flag outlives the session, so a player who logs back in while frozen sees the title
		// again and is jailed again by the same rules as /freeze.
		if (UtilMethods.checkEquals(VariableManager.getValue(true, Arrays.asList("freezed", event.getPlayer())), new Boolean(true))) {
			event.getPlayer().sendTitle(color(String.valueOf(getInstance().getConfig().get("title"))), color(String.valueOf(getInstance().getConfig().get("linetwo"))), ((int)(Duration.ofMillis(1500).toMillis()/50)),  ((int)Duration.ofSeconds(8).getSeconds() * 20), ((int)(Duration.ofMillis(1500).toMillis()/50)));
			if (UtilMethods.checkEquals(getInstance().getConfig().get("jail"), new Boolean(true))) {
				if (UtilMethods.checkEquals(getInstance().getConfig().get("essentials-jail"), new Boolean(true))) {
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "jail "+event.getPlayer().getName());
				} else {
					location = new Location(Bukkit.getWorld(String.valueOf(getInstance().getConfig().get("world"))), ((Number)getInstance().getConfig().get("x")).doubleValue(), ((Number)getInstance().getConfig().get("y")).doubleValue(), ((Number)getInstance().getConfig().get("z")).doubleValue());
					((Location)location).setYaw(((Number)getInstance().getConfig().get("yaw")).floatValue());
					((Location)location).setPitch(((Number)getInstance().getConfig().get("pitch")).floatValue());
					((Entity)event.getPlayer()).teleport((Location)location);
				}
			}
		}
	}
}
