// Stand-in for Bukkit's FileConfiguration: dotted paths over a YAML file, read on first use and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	//dotted path -> value
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) {
			try (Reader r = new FileReader(file)) {
				flatten(null, new Yaml().load(r));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private void flatten(String path, Object node) {
		if (node instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
				flatten(path == null ? "" + e.getKey() : path + "." + e.getKey(), e.getValue());
			}
		} else if (path != null) {
			values.put(path, node);
		}
	}

	/**
	 * Reads only values that were set or copied in; Bukkit's getString also falls back to a
	 * default added with addDefault, while this stub returns null.
	 */
	public String getString(String path) {
		Object v = values.get(path);
		return v == null ? null : v.toString();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	//Bukkit keeps these in their own object; here the configuration is its own options
	public FileConfiguration options() {
		return this;
	}

	//with true, each default whose path has no value is copied in
	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			for (Map.Entry<String, Object> d : defaults.entrySet()) {
				values.putIfAbsent(d.getKey(), d.getValue());
			}
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	public void save() {
		Map<String, Object> root = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			Map<String, Object> node = root;
			String[] keys = e.getKey().split("\\.");
			for (int i = 0; i < keys.length - 1; i++) {
				node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
			}
			node.put(keys[keys.length - 1], e.getValue());
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer w = new FileWriter(file)) {
			new Yaml(options).dump(root, w);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
