// Bukkit API stand-in: the server and its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	final Map<String, Player> players = new HashMap<String, Player>();
	final World world = new World();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Server(File plugins) throws Exception {
		Bukkit.server = this;
		// Creates and enables the one plugin named in plugin.yml; Bukkit loads every plugin jar.
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(plugins, (String)description.get("name")));
		plugin.onEnable();
		System.out.println("Enabled");
	}
	public Server getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public String getName() {
		return "CONSOLE";
	}
	public void sendMessage(String message) {
		System.out.println("CONSOLE gets message: " + message);
	}
	public boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " runs /" + line);
		String[] words = line.split(" ");
		// Every line goes to that plugin's onCommand whatever its name, after an echo line that
		// Bukkit does not print.
		return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Priority is ignored here, unlike Bukkit, which orders handlers by it.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
	public void type(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1]));
			callEvent(new PlayerJoinEvent(players.get(words[1])));
		} else if (words[0].equals("move")) {
			PlayerMoveEvent event = new PlayerMoveEvent(players.get(words[1]));
			callEvent(event);
			if (event.isCancelled()) {
				System.out.println(words[1] + "'s move is cancelled");
			} else {
				event.getPlayer().teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			}
		} else if (words[0].equals("as")) {
			dispatchCommand(players.get(words[1]), line.split(" ", 3)[2]);
		} else {
			dispatchCommand(this, line);
		}
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
			try {
				server.type(line);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}
}
