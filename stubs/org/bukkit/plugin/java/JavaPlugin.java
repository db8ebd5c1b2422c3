// Stand-in for Bukkit's JavaPlugin: its name, the commands plugin.yml declares, and plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	//the loader's part: name, data folder and the declared commands (name -> {usage: text})
	public void init(String name, File pluginsFolder, Map<String, Map<String, String>> declared) {
		this.name = name;
		dataFolder = new File(pluginsFolder, name);
		for (Map.Entry<String, Map<String, String>> c : declared.entrySet()) {
			commands.put(c.getKey(), new PluginCommand(c.getValue().get("usage")));
		}
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		// Loads only plugins/<name>/config.yml on first call; Bukkit's reloadConfig also sets the
		// jar's bundled config.yml as defaults.
		if (config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (JavaPlugin p : Bukkit.getServer().getPluginManager().getPlugins()) {
			if (clazz.isInstance(p)) {
				return clazz.cast(p);
			}
		}
		throw new IllegalArgumentException(clazz + " is not loaded");
	}
}
