// Stand-in for the Bukkit API: a config.yml read with snakeyaml; a key it lacks is read from the defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Object values;
	private final Object defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(InputStream values, InputStream defaults) {
		this.values = values == null ? null : new Yaml().load(values);
		this.defaults = defaults == null ? null : new Yaml().load(defaults);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		// Each element is kept via String.valueOf here; Bukkit's getStringList keeps only strings
		// and primitive wrappers.
		if (get(path) instanceof List<?> values)
			for (Object value : values)
				list.add(String.valueOf(value));
		return list;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\."))
			section = section instanceof Map<?, ?> map ? map.get(key) : null;
		return section;
	}
}
