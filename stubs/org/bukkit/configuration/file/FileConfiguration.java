// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public abstract class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * Paths are flat keys here, so dots do not make nested sections as they do in Bukkit.
	 */
	public Object get(String path) {
		return values.get(path);
	}
	public void set(String path, Object value) {
		values.put(path, value);
	}
	public void load(File file) {
		try {
			values = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.writeString(file.toPath(), new Yaml(options).dump(values));
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
