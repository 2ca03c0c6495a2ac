/* Stand-in for Bukkit's FileConfiguration: YAML values under dotted paths (Alice.Coins), saved with snakeyaml. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();

	Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		// Bukkit removes the path when the value is null, but this stub keeps a null entry that
		// save writes out.
		node.put(keys[keys.length - 1], value);
	}

	public FileConfiguration options() {
		// Bukkit returns a separate options object, while this stub returns the configuration
		// itself.
		return this;
	}

	/* Defaults come from a config.yml in the plugin's jar; PvPSystem ships none, so there is nothing to copy. */
	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(style).dump(root));
	}
}
