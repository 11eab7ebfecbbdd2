// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		configFile = new File(dataFolder, "config.yml");
	}
	public Server getServer() {
		return server;
	}
	public File getDataFolder() {
		return dataFolder;
	}
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try {
			if (!configFile.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
	public void saveConfig() {
		getConfig().save(configFile);
	}
	/**
	 * A missing config.yml throws here and no bundled defaults are set; Bukkit tolerates the
	 * missing file and does set those defaults.
	 */
	public void reloadConfig() {
		config = new YamlConfiguration();
		config.load(configFile);
	}
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
