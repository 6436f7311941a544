/*
 * Runs the Whitelist plugin end to end: a local profile server replaces the Mojang API, and one
 * plugin instance is enabled once for every test. Commands and logins go through the same entry
 * points the stub server uses. The tests share that plugin and its database, so each test that
 * checks list contents first runs clear confirm.
 */
package me.Calvotix.MySQLWhitelist;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import mojang.ProfileServer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class WhitelistTest {
	private static final List<String> messages = new ArrayList<String>();
	private static Whitelist plugin;

	@BeforeClass
	public static void enable() throws Exception {
		// Port 0 lets the OS pick a free port, and the property must be set before the plugin runs
		// its first lookup.
		System.setProperty("mojang.api", "http://127.0.0.1:" + ProfileServer.start(0));
		plugin = new Whitelist();
		plugin.setEnabled(true);
		assertTrue(plugin.isEnabled());
	}

	/**
	 * Runs one /wl line for a sender whose permission checks all return op, strips colour codes
	 * from the replies and joins them with newlines; an empty line gives no arguments, not one
	 * empty string.
	 */
	private static String wl(boolean op, String line) {
		CommandSender sender = new CommandSender() {
			public void sendMessage(String message) {
				messages.add(message.replaceAll("\u00a7.", ""));
			}

			public boolean hasPermission(String permission) {
				return op;
			}
		};
		messages.clear();
		plugin.onCommand(sender, new Command("wl"), "wl", line.isEmpty() ? new String[0] : line.split(" "));
		return String.join("\n", messages);
	}

	/**
	 * Returns the result and the kick message, e.g. "ALLOWED " when no message was set.
	 */
	private static String login(String name) {
		PlayerLoginEvent event = new PlayerLoginEvent(Bukkit.getOfflinePlayer(name));
		plugin.getServer().getPluginManager().callEvent(event);
		return event.getResult() + " " + event.getKickMessage();
	}

	@Test
	public void addListAndLogin() throws Exception {
		wl(true, "clear confirm");
		assertEquals("Successfully whitelisted the player!", wl(true, "add Steve"));
		assertEquals("Players: [Steve]", wl(true, "list"));
		assertEquals("ALLOWED ", login("Steve"));
		String refused = login("Herobrine");
		assertEquals("KICK_WHITELIST You are not whitelisted on this server.", refused);
		// With the shared connection closed, a refused login must still be refused with the same
		// message; the connection is then reopened for the later tests.
		Whitelist.c.close();
		assertEquals(refused, login("Herobrine"));
		Whitelist.c = plugin.MySQL.openConnection();
	}

	@Test
	public void removeAndClear() {
		wl(true, "clear confirm");
		wl(true, "add Steve");
		wl(true, "add Alex");
		assertEquals("Successfully removed player from whitelist.", wl(true, "remove Steve"));
		assertEquals("Players: [Alex]", wl(true, "list"));
		// clear without confirm only warns, as the unchanged list below shows.
		assertTrue(wl(true, "clear").startsWith("This command removes every player"));
		assertEquals("Players: [Alex]", wl(true, "list"));
		assertEquals("Removed all players from whitelist.", wl(true, "clear confirm"));
		assertEquals("Players: []", wl(true, "list"));
	}

	@Test
	public void helpMenu() {
		assertTrue(wl(true, "").startsWith("Whitelist commands: \n/wl list - View whitelisted players."));
	}

	@Test
	public void errorReplies() {
		assertEquals("Unable to whitelist that player...", wl(true, "add no"));
		assertEquals("Unable to remove player from whitelist...", wl(true, "remove no"));
		assertEquals("Usage: /wl add <name>", wl(true, "add Steve Alex"));
		assertEquals("Usage: /wl remove <pl>", wl(true, "remove"));
		assertEquals("Usage: /wl clear confirm", wl(true, "clear now"));
		// Without permission, every form, the help menu included, gets the same refusal.
		for (String line : new String[] {"", "list", "add Steve", "remove Steve", "clear confirm"}) {
			assertEquals("You don't have permission for that.", wl(false, line));
		}
	}

	@Test
	public void wrongPasswordLeavesDisabled() throws Exception {
		Path file = Paths.get("plugins/Whitelist/config.yml");
		byte[] saved = Files.readAllBytes(file);
		// Puts a wrong pass in the saved config so the second instance cannot connect; finally
		// restores the exact bytes.
		Files.write(file, new String(saved).replaceAll("pass: .*", "pass: wrong").getBytes());
		try {
			Whitelist failing = new Whitelist();
			failing.setEnabled(true);
			assertFalse(failing.isEnabled());
		} finally {
			Files.write(file, saved);
		}
	}
}
