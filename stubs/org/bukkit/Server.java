// Stand-in for the Minecraft server: loads the plug-in, then reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import mojang.ProfileServer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this class also has a main that enables the plugin named in
 * plugin.yml and feeds console lines to it, with an extra login command.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("mojang.api", "http://127.0.0.1:" + ProfileServer.start(0));
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.setEnabled(true);
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message.replaceAll("\u00a7.", ""));
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("login") && words.length == 2) {
				PlayerLoginEvent event = new PlayerLoginEvent(Bukkit.getOfflinePlayer(words[1]));
				plugin.getServer().getPluginManager().callEvent(event);
				System.out.println(words[1] + ": " + event.getResult() + " " + event.getKickMessage());
			} else if (!plugin.isEnabled()) {
				System.out.println(description.getName() + " is disabled.");
			} else if (!words[0].isEmpty()) {
				plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.setEnabled(false);
		System.exit(0);
	}
}
