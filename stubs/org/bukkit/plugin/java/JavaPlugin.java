// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private static final Server server = new Server();
	private final PluginDescriptionFile description = new PluginDescriptionFile(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + description.getName(), "config.yml");
	private FileConfiguration config;
	private boolean enabled;

	public FileConfiguration getConfig() {
		if (config == null) {
			// Reads only one source, the file if it exists or else the bundled config.yml; Bukkit
			// also keeps the bundled file as defaults for keys missing from the file.
			try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : JavaPlugin.class.getResourceAsStream("/config.yml")) {
				config = new FileConfiguration(in);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = JavaPlugin.class.getResourceAsStream("/config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Bukkit's setEnabled is protected and final; here it is public.
	 */
	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
