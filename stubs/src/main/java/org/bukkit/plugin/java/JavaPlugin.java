// Stand-in for the Bukkit API: a plug-in's main class, set up by the stand-in server from its jar and plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private URLClassLoader jar;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader jar) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.jar = jar;
		for (String name : description.getCommands().keySet())
			commands.put(name, new PluginCommand());
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Looked up by the exact plugin.yml key; Bukkit lowercases the name first.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public InputStream getResource(String filename) {
		URL url = jar.findResource(filename);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	/**
	 * An unreadable file throws UncheckedIOException here; Bukkit's reloadConfig logs the failure
	 * instead.
	 */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream values = file.exists() ? new FileInputStream(file) : null; InputStream defaults = getResource("config.yml")) {
			config = new FileConfiguration(values, defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		try (InputStream defaults = getResource("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(defaults, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
