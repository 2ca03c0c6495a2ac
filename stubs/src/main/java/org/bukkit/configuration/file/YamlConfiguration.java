/* Stand-in for Bukkit's YamlConfiguration: a YAML file read with snakeyaml; a missing file reads as empty. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			Object data = new Yaml().load(in);
			if (data instanceof Map) {
				config.root = (Map<String, Object>) data;
			}
		} catch (IOException e) {
			// no file yet: an empty configuration
		}
		return config;
	}
}
