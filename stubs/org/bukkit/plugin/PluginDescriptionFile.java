// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's PluginDescriptionFile does not extend FileConfiguration.
 */
public class PluginDescriptionFile extends FileConfiguration {
	public PluginDescriptionFile(InputStream in) {
		super(in);
	}

	public String getName() {
		return getString("name");
	}

	public String getMain() {
		return getString("main");
	}
}
