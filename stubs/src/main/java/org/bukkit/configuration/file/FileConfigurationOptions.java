// Stand-in for the Bukkit API: a config's options. The stand-in never saves a config, so copying defaults changes nothing.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
