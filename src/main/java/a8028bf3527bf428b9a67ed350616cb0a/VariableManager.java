/*
 * Holds plugin variables in one YAML configuration backed by variables.yml in the plugin's data
 * folder. loadVariables must run before any other method, because it creates the shared file and
 * configuration objects. setValue and getValue turn a key list into one dotted path, and
 * saveVariables writes the whole configuration back to the file.
 */
package a8028bf3527bf428b9a67ed350616cb0a;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class VariableManager {
	private static YamlConfiguration persistentVariables;
	private static File file;
	public static void loadVariables(JavaPlugin _plugin) {
		file = new File(_plugin.getDataFolder(), "variables.yml");
		persistentVariables = new YamlConfiguration();
		try {
			// A missing file is not an error: the configuration simply starts empty.
			if (file.exists()) {
				persistentVariables.load(file);
			}
		} catch (Exception _ex) {
			_ex.printStackTrace();
		}
	}
	public static void saveVariables() {
		try {
			persistentVariables.save(file);
		} catch (Exception _ex) {
			_ex.printStackTrace();
		}
	}
	public static void setValue(boolean _persistent, Object _value, List<?> _keys) {
		persistentVariables.set(path(_keys), _value);
	}
	public static Object getValue(boolean _persistent, List<?> _keys) {
		return persistentVariables.get(path(_keys));
	}
	private static String path(List<?> _keys) {
		// A player key becomes its UUID and any other key goes through String.valueOf, so
		// ["frozen", alice] gives "frozen.<alice's uuid>".
		return _keys.stream().map(_key -> String.valueOf(_key instanceof OfflinePlayer ? ((OfflinePlayer)_key).getUniqueId() : _key)).collect(Collectors.joining("."));
	}
}
