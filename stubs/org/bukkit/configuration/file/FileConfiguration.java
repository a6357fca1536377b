// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		return Objects.toString(get(path), def);
	}

	public int getInt(String path, int def) {
		return get(path) instanceof Number number ? number.intValue() : def;
	}

	/**
	 * Dotted paths stay flat keys here, unlike Bukkit's nested sections.
	 */
	public void set(String path, Object value) {
		put(path, value);
	}
}
